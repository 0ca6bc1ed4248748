// Stand-in for TogetherAd's AdHelperReward (ads, an outside service that cannot run here): the reward video never fills.
package com.base.helper;

import android.app.Activity;

import com.base.listener.RewardListener;

public class AdHelperReward {
    private final RewardListener listener;

    public AdHelperReward(Activity activity, String alias, String codeId, RewardListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdNoFill.post(() -> {
            listener.onAdStartRequest(AdNoFill.PROVIDER);
            listener.onAdFailed(AdNoFill.PROVIDER, AdNoFill.MSG);
            listener.onAdFailedAll(AdNoFill.MSG);
        });
    }

    /** Nothing was loaded, so nothing shows. */
    public void show() {
    }
}
