/*
 * Handles the reply to a collect or uncollect request. On code 0 it flips the activity's collected
 * flag and redraws the icon and label. Any other code shows the server msg, and an exception shows
 * its message. showCollected is also called from GameDetailCallback after loading, so both paths
 * draw the state the same way.
 */
package app.client.core.ui.activity;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.GameDetailActivity;

import app.util.text.TextHelper;

/**
 * 收藏/取消收藏的结果：成功后翻转收藏状态并刷新图标和文字，失败提示 msg
 */
public final class CollectCallback implements OnHttpListener {

    public final GameDetailActivity activity;

    public CollectCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        if (json.getIntValue("code") == 0) {
            // The flag is flipped only after the server confirms, so a failed request leaves the
            // shown state unchanged.
            activity.collected = !activity.collected;
            showCollected(activity);
        } else {
            activity.toast(json.getString("msg"));
        }
    }

    /**
     * Reads only activity.collected, so callers must set that flag first.
     */
    public static void showCollected(GameDetailActivity activity) {
        activity.iv_collect.setImageDrawable(ContextCompat.getDrawable(activity.getContext(),
                activity.collected ? R.drawable.ic_collect_orange : R.drawable.ic_collect_fff));
        activity.tv_collect.setText(activity.collected ? "已收藏" : "收藏");
    }
}
