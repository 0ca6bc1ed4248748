/*
 * Centered confirm dialog whose width is three quarters of either the screen width or the screen
 * height, as chosen by isWidth. Cancel closes it; confirm passes the BaseDialog to listener, which
 * must dismiss it if it should close. The back button and outside touches also cancel it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.DensityUtil;

/**
 * 带大小配置的提示弹框
 */
public final class SizedConfirmDialog extends BaseDialog.Builder<SizedConfirmDialog> {

    public final TextView mCancelView;
    public final TextView mConfirmView;
    public SingleCallback listener;
    /**
     * Screen width if isWidth is true, otherwise screen height; the dialog width is based on it.
     */
    public int dialogSize;

    public SizedConfirmDialog(Context context, boolean isWidth) {
        super(context);

        setContentView(R.layout.dialog_sized_confirm);
        if (isWidth){
            dialogSize = DensityUtil.getScreenWidth(getContext());
        } else {
            dialogSize = DensityUtil.getScreenHeight(getContext());
        }
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.3f);
        // The multiplication happens first in integer math: a size of 1080 gives 3240 / 4 = 810.
        setWidth(dialogSize * 3 / 4);

        mCancelView = findViewById(R.id.tv_dialog_cancel);
        mConfirmView = findViewById(R.id.tv_dialog_confirm);

        // Only the height-based variant registers ImmersiveDismissListener, which runs on
        // every dismissal.
        if (!isWidth){
            addOnDismissListener(new ImmersiveDismissListener(context));
        }

        // 设置点击事件
        setOnClickListener(mCancelView, mConfirmView);
    }

    @Override
    public void onClick(View v) {
        if (v == mCancelView) {
            dismiss();
        } else if (v == mConfirmView) {
            // Confirm does not close the dialog here.
            if (listener != null) listener.onConfirm(getDialog());
        }
    }
}
