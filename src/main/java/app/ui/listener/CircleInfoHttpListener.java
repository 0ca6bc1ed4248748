/*
 * Fills the circle header from the circle-info response. It sets the name, a rounded cover image,
 * a line with follow and post counts, and the follow button text. It also stores the follow state
 * on the activity. Nonzero codes and request failures toast a message.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.ui.activity.CircleActivity;

import java.util.List;

import app.util.text.TextHelper;

public class CircleInfoHttpListener implements OnHttpListener {

    public final CircleActivity activity;

    public CircleInfoHttpListener(CircleActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject job = TextHelper.parseJsonObject(result);
        int code = job.getIntValue("code");
        String msg = job.getString("msg");
        if (code == 0) {
            JSONObject jData = job.getJSONObject("data");
            String circleName = jData.getString("game_name");
            String coverUrl = jData.getString("cover");
            String gameType = jData.getString("game_type");
            // getLongValue gives 0 when the field is absent, so missing counts show as 0.
            long followNum = jData.getLongValue("follow_num");
            // The follow state is stored on the activity before the button text is derived from
            // it, so the two always agree.
            activity.followState = jData.getIntValue("is_follow");
            long postNum = jData.getLongValue("post_num");
            String tagJsonArr = jData.getString("tags");
            List<String> tagList = JSON.parseArray(tagJsonArr, String.class);
            activity.tv_name.setText(circleName);
            // All four corners get the same radius of 15.
            CoilHelper.Companion.get().loadImageRounded(activity.iv_image, coverUrl, 15f, 15f, 15f, 15f);
            // For followNum 12 and postNum 3 this shows "关注12  帖子3", with two spaces between the
            // parts.
            activity.tv_type.setText("关注" + followNum + "  帖子" + postNum);
            // Only a state of exactly 1 shows "已关注"; any other value shows "关注".
            activity.tv_focus.setText(activity.followState == 1 ? "已关注" : "关注");
        } else {
            activity.toast(msg);
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }
}
