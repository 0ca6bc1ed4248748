// Stand-in for TogetherAd's AdHelperSplash (ads, an outside service that cannot run here): the splash ad never fills.
package com.base.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.base.listener.SplashListener;

public final class AdHelperSplash {
    public static final AdHelperSplash INSTANCE = new AdHelperSplash();

    public void show(Activity activity, String alias, ViewGroup container, SplashListener listener) {
        AdNoFill.post(() -> {
            listener.onAdStartRequest(AdNoFill.PROVIDER);
            listener.onAdFailed(AdNoFill.PROVIDER, AdNoFill.MSG);
            listener.onAdFailedAll(AdNoFill.MSG);
        });
    }
}
