/*
 * Click handler that forwards to the dialog's CaptchaVerifier. It passes the dialog and null as
 * the second argument to verifyCaptcha, and does nothing while no verifier is set.
 */
package app.ui.dialog;

import android.view.View;

import app.captcha.CaptchaVerifier;

public final class ImageDialogClickListener implements View.OnClickListener {
    public final InputConfirmDialog inputConfirmDialog;

    public ImageDialogClickListener(InputConfirmDialog inputConfirmDialog) {
        this.inputConfirmDialog = inputConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        CaptchaVerifier callback = inputConfirmDialog.callback;
        if (callback != null) {
            callback.verifyCaptcha(inputConfirmDialog.getDialog(), null);
        }
    }
}
