/*
 * Drives BindMobileActivity's get-code button during a countdown. Each tick shows the whole
 * seconds left, finishing re-enables the button with its original label, and cancelling leaves it
 * as it is.
 */
package app.ui.listener;

import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.countdown.OnCountDownTimerListener;
import com.lormedex.ydn.ui.activity.BindMobileActivity;

public class CodeCountDownListener implements OnCountDownTimerListener {
    public final BindMobileActivity activity;

    public CodeCountDownListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
        activity.tv_code.setEnabled(true);
        activity.tv_code.setText(activity.getString(R.string.get_code));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms remaining shows as "4s".
        activity.tv_code.setText((millisUntilFinished / 1000) + "s");
    }
}
