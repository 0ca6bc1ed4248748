/*
 * Centered confirmation that asks whether to enable a named virtual key. Cancel only closes it.
 * Confirm passes listener.saveConfig and the underlying BaseDialog to
 * listener.controlView.confirmStartConfig. Every dismissal runs ImmersiveDismissListener.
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

import app.control.ConfigSaveParams;

/**
 * 修改虚拟按键启用状态二次确认弹框
 */
public final class VirtualKeyDialog extends BaseDialog.Builder<VirtualKeyDialog> {

    public final TextView mCancelView;
    public final TextView mMessageView;
    public final TextView mConfirmView;
    public ConfigSaveParams listener;
    /**
     * Screen height read at construction; the dialog width is derived from it.
     */
    public int screenHeight;

    public VirtualKeyDialog(Context context, String keyName) {
        super(context);

        setContentView(R.layout.dialog_virtual_key);
        screenHeight= DensityUtil.getScreenHeight(getContext());
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimAmount(0.8f);
        // The width is three quarters of the screen height; for example, 1080 gives 810.
        setWidth(screenHeight * 3 / 4);

        mCancelView = findViewById(R.id.tv_dialog_cancel);
        mConfirmView = findViewById(R.id.tv_dialog_confirm);
        mMessageView = findViewById(R.id.tv_content);
        // For example, a keyName of F1 gives 是否启用"F1"虚拟按键, with the name inside literal double
        // quotes.
        mMessageView.setText("是否启用\"" + keyName + "\"虚拟按键");

        addOnDismissListener(new ImmersiveDismissListener(context));
        // 设置点击事件
        setOnClickListener(mCancelView, mConfirmView);
    }

    @Override
    public void onClick(View v) {
        if (v == mCancelView) {
            // Cancel closes the dialog without calling listener.
            dismiss();
        } else if (v == mConfirmView) {
            if (listener != null){
                BaseDialog dialog = getDialog();
                // listener.controlView and listener.saveConfig must both be set.
                listener.controlView.confirmStartConfig(listener.saveConfig, dialog);
            }
        }
    }
}
