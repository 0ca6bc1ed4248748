/*
 * Routes taps on FreeAreaActivity's task items. A reward tap requests the reward endpoint with the
 * task type appended and refreshes through FreeAreaRefreshHttpListener. Other taps dispatch on
 * taskType: they either load a rewarded video ad through the shared RewardAdManager or open the
 * screen for posting, commenting, liking, following a circle, HomeFragment, VipCenterActivity or
 * sharing. Task types not listed open nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.base.helper.AdHelperReward;
import com.base.https.EasyHttp;
import com.selrevan.provider.CsjProvider;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.FreeAreaEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.CircleActivity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;
import com.lormedex.ydn.ui.activity.MineShareActivity;
import com.lormedex.ydn.ui.activity.PostPostsActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.adapter.DetailTaskAdapter;
import com.lormedex.ydn.ui.fragment.HomeFragment;

import app.ads.AdConfig;
import app.ads.RewardAdHelper;
import app.ads.RewardAdManager;

import java.util.HashMap;
import java.util.Objects;

public final class TaskCenterListener implements DetailTaskAdapter.TaskListener {
    public final FreeAreaActivity activity;

    @Override
    public final void onTaskClick(FreeAreaEntity.TaskCenterDTO task, boolean isReward) {
        Objects.requireNonNull(activity);
        // A null task is ignored before anything changes, so timestamp keeps its earlier value.
        if (task == null) return;
        // timestamp is set for both branches; the reward URL and the ad map's type both read it.
        activity.timestamp = task.getType();
        if (isReward) {
            EasyHttp.get(activity)
                    .api(YdnApi.freeZoneReward + activity.timestamp)
                    .request(new HttpCallback<>(new FreeAreaRefreshHttpListener(activity)));
        } else {
            String taskType = task.getTaskType();
            // An empty or null taskType stops here with a toast, before params is looked at.
            if (TextUtils.isEmpty(taskType)) {
                activity.toast("任务不存在");
                return;
            }
            FreeAreaEntity.TaskCenterDTO.ParamsDTO params = task.getParams();
            // For the four types named below, a missing params ends the tap after the toast; any
            // other type carries on to its branch with the toast already shown.
            if (params == null) {
                activity.toast("任务不存在");
                // Only the post, comment, like and circle tasks read params.
                if ("postPosts".equals(taskType) || "postsComments".equals(taskType)
                        || "postsLike".equals(taskType) || "followCircle".equals(taskType)) {
                    return;
                }
            }
            if ("rewardVideo".equals(taskType)) {
                // The member must be loaded, since its id is read below and would throw on null.
                if (activity.memberEntity == null) {
                    activity.toast("任务不存在");
                } else {
                    activity.showDialog();
                    // lazily created shared instance
                    if (RewardAdManager.instance == null) {
                        RewardAdManager.instance = new RewardAdManager();
                    }
                    RewardAdManager rewardAdManager = RewardAdManager.instance;
                    activity.memberEntity.getId();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_id", activity.memberEntity.getId());
                    map.put("type", activity.timestamp);
                    // systemTime holds the tap time in milliseconds since the epoch.
                    long timestamp = System.currentTimeMillis();
                    map.put("systemTime", timestamp);
                    JSON.toJSONString(map);
                    int width = activity.screenWidth;
                    int height = activity.screenHeight;
                    Objects.requireNonNull(rewardAdManager);
                    CsjProvider.Reward reward = CsjProvider.Reward.INSTANCE;
                    // The accepted ad view size is set to the activity's screen size on the shared
                    // Reward instance before the ad loads.
                    reward.setExpressViewAcceptedSizeWidth(width);
                    reward.setExpressViewAcceptedSizeHeight(height);
                    (rewardAdManager.adHelper = new AdHelperReward(activity, "ad_reward", AdConfig.getInstance().getAdUnitIds().get("ad_reward"), 
new RewardAdHelper(rewardAdManager, true))).load();
                }
            } else if ("postPosts".equals(taskType)) {
                // postPosts opens PostPostsActivity with params' game id and game type.
                PostPostsActivity.launch(activity.getContext(), params.getGameId(), params.getGameType());
            } else if ("postsComments".equals(taskType)) {
                // Comment and like tasks both open CircleDetailActivity for params' post id.
                CircleDetailActivity.start(activity.getContext(), params.getPostId());
            } else if ("postsLike".equals(taskType)) {
                CircleDetailActivity.start(activity.getContext(), params.getPostId());
            } else if ("followCircle".equals(taskType)) {
                CircleActivity.start(activity.getContext(), params.getGameId(), params.getGameType());
            } else if ("play".equals(taskType)) {
                // play and bossMember both open MainActivity on HomeFragment.
                MainActivity.startWithFragment(activity.getContext(), HomeFragment.class);
            } else if ("bossMember".equals(taskType)) {
                MainActivity.startWithFragment(activity.getContext(), HomeFragment.class);
            } else if ("cloudPlay".equals(taskType)) {
                // cloudPlay and member both open VipCenterActivity with the arguments 1 and 1.
                VipCenterActivity.start(activity.getContext(), 1, 1);
            } else if ("member".equals(taskType)) {
                VipCenterActivity.start(activity.getContext(), 1, 1);
            } else if ("invite".equals(taskType)) {
                MineShareActivity.start(activity.getContext());
            }
        }
    }

    public TaskCenterListener(FreeAreaActivity activity) {
        this.activity = activity;
    }
}
