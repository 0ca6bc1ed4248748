/*
 * Centered two-button message dialog with a scale animation; the constructor sets its title,
 * message and confirm label. Each button passes the underlying BaseDialog to the matching
 * MessageDialogListener method. Neither button closes the dialog itself, so the listener decides
 * when to dismiss it. The back button and outside touches still cancel it.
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
 * 信息提示框
 */
public final class MessageDialog extends BaseDialog.Builder<MessageDialog> {

    public final TextView mCancelView;
    public final TextView mTitleView;
    public final TextView mMessageView;
    public final TextView mConfirmView;
    /**
     * Optional; while it is null, both buttons do nothing, and only the back button or an outside
     * touch closes the dialog.
     */
    public MessageDialogListener listener;

    @SuppressLint({"MissingInflatedId"})
    public MessageDialog(Context context, String titleText, String messageText, String confirmText) {
        super(context);
        setContentView(R.layout.dialog_message);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The cancel label keeps its layout text; only the title, message and confirm text are
        // set.
        mCancelView = findViewById(R.id.tv_dialog_cancel);
        mTitleView = findViewById(R.id.tv_dialog_title);
        mMessageView = findViewById(R.id.tv_dialog_message);
        mConfirmView = findViewById(R.id.tv_dialog_confirm);
        mTitleView.setText(titleText);
        mMessageView.setText(messageText);
        mConfirmView.setText(confirmText);

        // 设置点击事件
        setOnClickListener(mCancelView, mConfirmView);
    }

    @Override
    public void onClick(View v) {
        if (v == mCancelView) {
            if (listener != null) listener.onCancel(getDialog());
        } else if (v == mConfirmView) {
            if (listener != null) listener.onConfirm(getDialog());
        }
    }

}
