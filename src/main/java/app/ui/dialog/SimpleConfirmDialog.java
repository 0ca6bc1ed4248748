/*
 * Centered two-button dialog that shows a title and a message; the back button and outside touches
 * cannot cancel it. Cancel closes it directly. Confirm passes the underlying BaseDialog to
 * listener, an OnDismissListener used here as the confirm callback.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;

/**
 * 单按钮提示框
 */
public final class SimpleConfirmDialog extends BaseDialog.Builder<SimpleConfirmDialog> {

    public final TextView mCancelView;
    public final TextView mTitleView;
    public final TextView mMessageView;
    public final TextView mConfirmView;
    /**
     * It is not registered through addOnDismissListener, so its onDismiss runs only when confirm
     * is tapped, not when the dialog actually closes.
     */
    public BaseDialog.OnDismissListener listener;

    @SuppressLint({"MissingInflatedId"})
    public SimpleConfirmDialog(Context context, String titleText, String messageText) {
        super(context);

        setContentView(R.layout.dialog_simple_confirm);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        // With the back button and outside touches disabled, cancel is the only way to close the
        // dialog when no listener is set.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mCancelView = findViewById(R.id.tv_dialog_cancel);
        mTitleView = findViewById(R.id.tv_dialog_title);
        mMessageView = findViewById(R.id.tv_dialog_message);
        mConfirmView = findViewById(R.id.tv_dialog_confirm);
        mMessageView.setText(messageText);
        mTitleView.setText(titleText);

        // 设置点击事件
        setOnClickListener(mCancelView, mConfirmView);
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the dialog; confirm hands it to the listener.
        if (v == mCancelView) {
            dismiss();
        } else if (v == mConfirmView) {
            // Confirm does not dismiss here, so the listener has to close the dialog it receives.
            if (listener != null){
                listener.onDismiss(getDialog());
            }
        }
    }

}
