/*
 * Runs the countdown on a login dialog's send-code button: each tick shows the remaining whole
 * seconds on it, and at the end the button is enabled again and gets its string resource text
 * back.
 */
package app.ui.dialog;

import com.lormedex.ydn.helper.countdown.OnCountDownTimerListener;
import com.lormedex.ydn.widget.dialog.LoginDialog;

public class LoginCountDownListener implements OnCountDownTimerListener {

    public final LoginDialog.Builder dialog;

    public LoginCountDownListener(LoginDialog.Builder dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onFinish() {
        dialog.sendCodeButton.setEnabled(true);
        dialog.sendCodeButton.setText(dialog.getString(2131755128));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59999 ms shows as "59s".
        dialog.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onCancel() {

    }
}
