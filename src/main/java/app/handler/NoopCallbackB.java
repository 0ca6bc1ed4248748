package app.handler;

import android.app.Activity;

import com.billy.android.swipe.SmartSwipeBack;

/**
 * Stateless swipe-back filter shared through INSTANCE; every activity may swipe back.
 */
public final class NoopCallbackB implements SmartSwipeBack.ActivitySwipeBackFilter {
    public static final NoopCallbackB INSTANCE = new NoopCallbackB();

    public NoopCallbackB() {
    }

    @Override
    public boolean onFilter(Activity activity) {
        return true;
    }

}
