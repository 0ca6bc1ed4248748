// Stand-in for TogetherAd's RewardListener (ads, an outside service that cannot run here).
package com.base.listener;

public interface RewardListener {
    void onAdStartRequest(String providerType);

    void onAdFailed(String providerType, String failedMsg);

    void onAdFailedAll(String failedMsg);

    void onAdLoaded(String providerType);

    void onAdExpose(String providerType);

    void onAdShow(String providerType);

    void onAdVideoCached(String providerType);

    void onAdVideoComplete(String providerType);

    void onAdRewardVerify(String providerType);

    void onAdClicked(String providerType);

    void onAdClose(String providerType);
}
