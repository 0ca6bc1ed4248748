// Part of the TogetherAd stand-in (ads, an outside service): every request answers no fill, later, on the main thread.
package com.base.helper;

import android.os.Handler;
import android.os.Looper;

final class AdNoFill {
    static final String PROVIDER = "csj";
    static final String MSG = "no ad fill";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
