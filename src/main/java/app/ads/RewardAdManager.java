/*
 * Holds the state shared between a reward screen and RewardAdHelper: the ad helper, the screen
 * callback and the verification flag.
 */
package app.ads;

import com.base.helper.AdHelperReward;

public class RewardAdManager {
    public static RewardAdManager instance;

    public AdHelperReward adHelper;
    public RewardCallback callback;

    public interface RewardCallback {
    }

    public boolean rewardVerified = false;
}
