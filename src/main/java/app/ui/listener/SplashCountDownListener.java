/*
 * Countdown callback for SplashActivity that updates the skip label on each tick. When time runs
 * out, it opens MainActivity on HomeFragment and closes the splash.
 */
package app.ui.listener;

import android.view.View;

import com.base.R;
import com.lormedex.ydn.helper.countdown.OnCountDownTimerListener;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.SplashActivity;
import com.lormedex.ydn.ui.fragment.HomeFragment;

public class SplashCountDownListener implements OnCountDownTimerListener {

    public final SplashActivity activity;

    public SplashCountDownListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The label shows whole seconds left minus one, so 3999 ms gives 3 - 1 = 2.
        activity.tv_jump.setText(activity.getString(R.string.countdown, millisUntilFinished / 1000 - 1));
    }

    @Override
    public void onFinish() {
        activity.tv_jump.setVisibility(View.GONE);
        // The isFinishing check keeps MainActivity from being started again once the splash is
        // already closing.
        if (!activity.isFinishing()) {
            MainActivity.startWithFragment(activity.getContext(), HomeFragment.class);
            activity.finish();
        }
    }

    @Override
    public void onCancel() {

    }
}
