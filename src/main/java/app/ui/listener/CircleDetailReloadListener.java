package app.ui.listener;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;

import app.util.text.TextHelper;

/**
 * Response data is not read; code 0 reloads the comments from page 1, and other codes toast msg.
 */
public class CircleDetailReloadListener implements OnHttpListener {

    public final CircleDetailActivity activity;

    public CircleDetailReloadListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject job = TextHelper.parseJsonObject(result);
        int code = job.getIntValue("code");
        String msg = job.getString("msg");
        if (code == 0) {
            // The comment list is reloaded from page 1 only after the server reports success.
            activity.page = 1;
            activity.loadComments(1);
        } else {
            activity.toast(msg);
        }
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }
}
