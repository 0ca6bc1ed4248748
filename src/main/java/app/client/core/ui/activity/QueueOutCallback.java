/*
 * Handles the leave-queue reply with a single toast: a fixed text on code 0, otherwise the server
 * msg.
 */
package app.client.core.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.GameDetailActivity;

import app.util.text.TextHelper;

/**
 * 退出排队的结果：成功提示已退出，失败提示 msg
 */
public final class QueueOutCallback implements OnHttpListener {

    public final GameDetailActivity activity;

    public QueueOutCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        // Network failures are only logged, so the user gets no feedback.
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        activity.toast(json.getIntValue("code") == 0 ? "已退出排队" : json.getString("msg"));
    }
}
