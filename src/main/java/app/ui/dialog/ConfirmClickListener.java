/*
 * Confirm click handler for InputConfirmDialog that hands the dialog and the typed text to its
 * captcha verifier.
 */
package app.ui.dialog;

import android.view.View;

import app.captcha.CaptchaVerifier;

public final class ConfirmClickListener implements View.OnClickListener {

    public final InputConfirmDialog dialog;

    public ConfirmClickListener(InputConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CaptchaVerifier callback = dialog.callback;
        // Null editor text is sent as an empty string, and this handler never dismisses the dialog
        // itself.
        if (callback != null)
            callback.verifyCaptcha(dialog.getDialog(), dialog.editText.getText() == null ? "" : dialog.editText.getText().toString());
    }
}
