/*
 * Handles the HTTP reply that reports whether the app shown in AppDetailActivity is collected, and
 * sets that activity's iv_collect icon to match. The reply is read as JSON with code, msg and
 * data.status fields. A failed request or a nonzero code ends in a toast instead of an icon
 * change.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import app.util.text.TextHelper;

public class AppCollectStatusListener implements OnHttpListener {

    public final AppDetailActivity activity;

    public AppCollectStatusListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject data = TextHelper.parseJsonObject(result);
        // fastjson's getIntValue gives 0 when code is absent, so such a reply goes down the
        // success path.
        int code = data.getIntValue("code");
        String msg = data.getString("msg");
        if (code == 0) {
            boolean isCollected = data.getJSONObject("data").getBoolean("status");
            if (isCollected) {
                activity.iv_collect.setImageDrawable(ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_collected_black));
            } else {
                activity.iv_collect.setImageDrawable(ContextCompat.getDrawable(activity.getContext(), R.drawable.ic_collect_black));
            }
        } else {
            activity.toast(msg);
        }
    }
}
