/*
 * Runs the countdown of a line-up success dialog: each tick shows the remaining whole seconds in
 * its timer text, and the end of the countdown closes the dialog.
 */
package app.ui.dialog;

import com.lormedex.ydn.helper.countdown.OnCountDownTimerListener;
import com.lormedex.ydn.widget.dialog.LineUpSuccessDialog;

public class LineUpCountDownListener implements OnCountDownTimerListener {

    public final LineUpSuccessDialog.Builder dialog;

    public LineUpCountDownListener(LineUpSuccessDialog.Builder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 2999 ms shows as 2.
        dialog.timerText.setText((millisUntilFinished / 1000) + "秒后自动退出");
    }

    @Override
    public void onCancel() {

    }
}
