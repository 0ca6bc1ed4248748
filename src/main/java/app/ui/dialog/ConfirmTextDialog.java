/*
 * Centered modal that shows a title and a message with cancel and confirm buttons. Back presses
 * and outside touches are disabled, so the buttons are the only way out. Cancel dismisses the
 * dialog directly. Confirm only hands the dialog to the listener, which must dismiss it itself.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;

/**
 * 确认文本 Dialog
 */
public final class ConfirmTextDialog extends BaseDialog.Builder<ConfirmTextDialog> {
    public final TextView titleText;
    public final TextView contentText;
    public final TextView cancelButton;
    public final TextView confirmButton;

    /**
     * Assigned after construction; while null, confirm taps do nothing and the dialog stays open.
     */
    public ConfirmCallback listener;

    @SuppressLint("MissingInflatedId")
    public ConfirmTextDialog(Context context, String title, String message) {
        super(context);
        setContentView(2131427604);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        // Together with the next line, this leaves the two buttons as the only way to act on the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        cancelButton = findViewById(2131231883);
        titleText = findViewById(2131232102);
        contentText = findViewById(2131231897);
        contentText.setText(message);
        confirmButton = findViewById(2131232086);
        titleText.setText(title);

        setOnClickListener(cancelButton, confirmButton);
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            getDialog().dismiss();
            return;
        }
        // Confirm never dismisses; the listener gets the dialog so it can close it after its own
        // work.
        if (view != cancelButton && view == confirmButton) {
            if (listener != null) {
                listener.onConfirm(getDialog());
            }
        }
    }

}
