/*
 * Cleans up PasswordDialog on dismiss. It stops the code countdown that CountdownStarter stored in
 * the dialog's countDownTimer field, then closes the keyboard.
 */
package app.ui.dialog;

import com.base.BaseDialog;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;

public final class CountdownDismissListener implements BaseDialog.OnDismissListener {
    public final PasswordDialog passwordDialog;

    public CountdownDismissListener(PasswordDialog passwordDialog) {
        this.passwordDialog = passwordDialog;
    }

    @Override
    public final void onDismiss(BaseDialog baseDialog) {
        // The null check covers a dialog whose countdown was never started.
        CountDownTimerSupport countdownTimer = passwordDialog.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
        // Closes the keyboard opened for the phone field.
        Utils.hideSoftInput(passwordDialog.phoneInput, passwordDialog.getContext());
    }
}
