// Stand-in for TogetherAd's SplashListener (ads, an outside service that cannot run here).
package com.base.listener;

public interface SplashListener {
    void onAdStartRequest(String providerType);

    void onAdFailed(String providerType, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdLoaded(String providerType);

    void onAdExposure(String providerType);

    void onAdClicked(String providerType);

    void onAdDismissed(String providerType);
}
