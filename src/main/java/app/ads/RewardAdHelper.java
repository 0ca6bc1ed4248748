/*
 * Reacts to reward-video ad events for one RewardAdManager and, when a watched video closes,
 * reports the reward to the server. Most events hide the waiting dialog on the screen held in
 * manager.callback, which is always cast to FreeAreaActivity. Video completion or a CSJ reward
 * check sets manager.rewardVerified. onAdClose reads that flag, then either warns the user or
 * posts a signed reward request, and clears the flag. onAdLoaded shows the ad through
 * manager.adHelper, so that field must be set before the ad loads.
 */
package app.ads;

import android.util.Log;

import com.base.helper.AdHelperReward;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.request.PostRequest;
import com.base.listener.RewardListener;
import com.selrevan.provider.CsjProvider;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.helper.GeneratorUtil;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import java.util.HashMap;

import app.ui.listener.FreeAreaConfigHttpListener;

public class RewardAdHelper implements RewardListener {
    public final RewardAdManager manager;
    public final boolean finishOnReward;

    public RewardAdHelper(RewardAdManager manager, boolean finishOnReward) {
        this.manager = manager;
        this.finishOnReward = finishOnReward;
    }

    @Override
    public void onAdClicked(String providerType) {
        Log.d("RewardAdHelper", providerType);

        if (manager.callback != null) {
            // 隐藏对话框
            ((FreeAreaActivity) manager.callback).hideDialog();
        }
    }

    @Override
    public void onAdStartRequest(String providerType) {
        Log.d("RewardAdHelper", providerType);
    }

    @Override
    public void onAdFailed(String providerType, String failedMsg) {
        Log.d("RewardAdHelper", providerType);
    }

    @Override
    public void onAdFailedAll(String failedMsg) {
        // Fires when no provider could supply a video. The user gets a toast and the dialog
        // closes, so the screen is not left waiting.
        if (manager.callback != null) {
            ((FreeAreaActivity) manager.callback).toast("当前暂无视频可加载，请稍后再试");
            ((FreeAreaActivity) manager.callback).hideDialog();
        }
    }

    @Override
    public void onAdLoaded(String providerType) {
        // 广告加载成功
        AdHelperReward adHelper = manager.adHelper;
        // The ad is shown as soon as it loads. adHelper is not null-checked here, unlike callback.
        adHelper.show();

        if (manager.callback != null) {
            // 隐藏对话框
            ((FreeAreaActivity) manager.callback).hideDialog();
        }
    }

    @Override
    public void onAdExpose(String providerType) {
        Log.d("RewardAdHelper", providerType);

        if (manager.callback != null) {
            ((FreeAreaActivity) manager.callback).hideDialog();
        }
    }

    @Override
    public void onAdShow(String providerType) {
        Log.d("RewardAdHelper", providerType);

        if (manager.callback != null) {
            // 隐藏对话框
            ((FreeAreaActivity) manager.callback).hideDialog();
        }
    }

    @Override
    public void onAdVideoCached(String providerType) {
        Log.d("RewardAdHelper", providerType);

        if (manager.callback != null) {
            ((FreeAreaActivity) manager.callback).hideDialog();
        }
    }

    @Override
    public void onAdVideoComplete(String providerType) {
        Log.d("RewardAdHelper", providerType);

        if (manager.callback != null) {
            ((FreeAreaActivity) manager.callback).hideDialog();
        }

        // 视频播放完毕，标记为已验证
        manager.rewardVerified = true;
    }

    @Override
    public void onAdRewardVerify(String providerType) {
        Log.d("RewardAdHelper", providerType);
        // Only CSJ events are checked, and only a positive CSJ reward state sets the flag. A
        // negative result leaves untouched any flag already set by video completion.
        if (providerType.equals(ProviderType.CSJ.getStr())) {
            if (CsjProvider.Reward.INSTANCE.getRewardVerify()) {
                // 验证奖励是否有效，标记为已验证
                manager.rewardVerified = true;
            }
        }
    }

    @Override
    public void onAdClose(String providerType) {
        Log.d("RewardAdHelper", providerType);

        if (manager.callback != null) {
            // This CSJ value is only logged. Whether a reward is claimed depends on
            // manager.rewardVerified alone.
            boolean verify = CsjProvider.Reward.INSTANCE.getRewardVerify();
            boolean finishOnReward = this.finishOnReward;

            boolean verified = manager.rewardVerified;

            FreeAreaActivity rt = (FreeAreaActivity) manager.callback;
            Logger.d("验证是否成功====" + verify);
            rt.hideDialog();

            if (!verified) {
                rt.toast("视频未看完不能获得奖励哦！！！");
            } else {
                String transId = GeneratorUtil.randomSequence(32);
                long time = System.currentTimeMillis();
                // 签名：时间戳各位数字之和除以 4 向上取整，取 transId 前这么多位做 MD5
                char[] cr = String.valueOf(time).toCharArray();
                // Example: if time were 12345, the digits sum to 15 and ceil(15 / 4) is 4, so the
                // MD5 covers the first 4 characters of transId. A 13-digit millisecond time sums
                // to at most 117, which gives at most 30 characters, so transId must be at least
                // that long.
                int sum = 0;
                for (char c : cr) {
                    sum = sum + Integer.parseInt(String.valueOf(c));
                }
                double sumDou = sum;
                double len = Math.ceil(sumDou / 4);
                String subStr = transId.substring(0, ((int) len));
                String sign = GeneratorUtil.md5(subStr);

                // The same time and transId used for the signature are sent with it, so all of
                // them must come from this one close event.
                HashMap map = new HashMap<>();
                map.put("user_id", rt.memberEntity.getId());
                map.put("type", rt.timestamp);
                map.put("systemTime", time);
                map.put("transId", transId);
                map.put("sign", sign);

                ((PostRequest) EasyHttp.post(rt).api(YdnApi.rewardAdvertCallback).json(map))
                        .request(new HttpCallback<>(new FreeAreaConfigHttpListener(rt, finishOnReward)));
            }

            // Clearing the flag makes each verification count for a single close. The clearing is
            // skipped when callback is null, so in that case the flag carries over to the next
            // close.
            manager.rewardVerified = false;
        }


    }
}
