/*
 * Drives the password dialog's send-code view from countdown callbacks: each tick shows the whole
 * seconds left, and finishing re-enables the view with its send-code label.
 */
package app.ui.dialog;

import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.countdown.OnCountDownTimerListener;

public class CodeCountDownListener implements OnCountDownTimerListener {

    public final PasswordDialog dialog;

    public CodeCountDownListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 5999 ms left shows as "5s".
        dialog.sendCodeView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        dialog.sendCodeView.setEnabled(true);
        dialog.sendCodeView.setText(dialog.getString(R.string.send_code));
    }

    @Override
    public void onCancel() {

    }
}
