/*
 * Centered two-button dialog that shows a message in a LastLineSpaceTextView. Both buttons only
 * pass the underlying BaseDialog to TextDialogCallback. The back button and outside touches cannot
 * cancel the dialog, so closing it is left to the callback.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.widget.LastLineSpaceTextView;

/**
 * 提示框带自定义样式文本
 */
public final class TextDialog extends BaseDialog.Builder<TextDialog> {

    public final TextView mCancelView;
    public final TextView mConfirmView;
    public final LastLineSpaceTextView mMessageView;
    /**
     * Must be set before the dialog is shown. While it is null, neither button responds and
     * nothing on screen can close the dialog.
     */
    public TextDialogCallback listener;

    public TextDialog(Context context, String message) {
        super(context);

        setContentView(R.layout.dialog_text);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mCancelView = findViewById(R.id.tv_dialog_cancel);
        mConfirmView = findViewById(R.id.tv_dialog_confirm);
        mMessageView = findViewById(R.id.tv_dialog_message);
        mMessageView.setText(message);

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
