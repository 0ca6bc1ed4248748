/*
 * Starts the login dialog's send-code cooldown: it disables the button, shows 60s at once, and
 * runs a new 60-second timer that ticks each second and reports to a listener for that dialog.
 */
package app.ui.dialog;

import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.widget.dialog.LoginDialog;

public final class StartCountDownRunnable implements Runnable {
    public final LoginDialog.Builder dialog;

    public StartCountDownRunnable(LoginDialog.Builder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.sendCodeButton.setEnabled(false);
        this.dialog.sendCodeButton.setText("60s");
        this.dialog.countDownTimer = new CountDownTimerSupport(60 * 1000, 1000);
        this.dialog.countDownTimer.setOnCountDownTimerListener(new LoginCountDownListener(dialog));
        this.dialog.countDownTimer.start();
    }
}
