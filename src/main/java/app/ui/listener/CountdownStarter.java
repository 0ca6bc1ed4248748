/*
 * Starts the verification-code countdown on the bind-mobile screen when it runs.
 */
package app.ui.listener;

import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.ui.activity.BindMobileActivity;

public final class CountdownStarter implements Runnable {

    public final BindMobileActivity activity;

    public CountdownStarter(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BindMobileActivity bindActivity = activity;
        // Disables the code button first so it can't be tapped again while the countdown runs; the
        // "60s" label matches the 60000 passed to the timer.
        bindActivity.tv_code.setEnabled(false);
        bindActivity.tv_code.setText("60s");
        // Stored on the activity's field, replacing any earlier timer; CodeCountDownListener
        // receives its ticks.
        bindActivity.countDownTimer = new CountDownTimerSupport(1000 * 60, 1000);
        bindActivity.countDownTimer.setOnCountDownTimerListener(new CodeCountDownListener(activity));
        bindActivity.countDownTimer.start();
    }
}
