// Stand-in for TogetherAd's AdHelperSplashPro (ads, an outside service that cannot run here): nothing is preloaded.
package com.base.helper;

import android.app.Activity;

import java.util.LinkedHashMap;

public class AdHelperSplashPro {
    public AdHelperSplashPro(Activity activity, String alias, LinkedHashMap<String, Integer> ratioMap) {
    }
}
