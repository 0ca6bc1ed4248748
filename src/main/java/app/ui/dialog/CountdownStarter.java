/*
 * Starts the resend cooldown for PasswordDialog. It disables the send-code view and shows "60s" at
 * once. It then creates the timer, stores it in the dialog's countDownTimer field so
 * CountdownDismissListener can stop it later, and starts it with CodeCountDownListener handling
 * the ticks.
 */
package app.ui.dialog;

import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;

public final class CountdownStarter implements Runnable {
    public final PasswordDialog passwordDialog;

    public CountdownStarter(PasswordDialog passwordDialog) {
        this.passwordDialog = passwordDialog;
    }

    @Override
    public final void run() {
        passwordDialog.sendCodeView.setEnabled(false);
        passwordDialog.sendCodeView.setText("60s");
        // 60000 ms total at 1000 ms intervals gives 60 one-second steps.
        passwordDialog.countDownTimer = new CountDownTimerSupport(60000L, 1000L);
        passwordDialog.countDownTimer.setOnCountDownTimerListener(new CodeCountDownListener(passwordDialog));
        passwordDialog.countDownTimer.start();
    }
}
