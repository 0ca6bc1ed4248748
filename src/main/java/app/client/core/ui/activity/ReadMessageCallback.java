/*
 * Handles the mark-as-read reply. Code 0 is silent, other codes show msg, and exceptions show
 * their message.
 */
package app.client.core.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.MessageDetailActivity;

import app.util.text.TextHelper;

/**
 * 消息设为已读的结果：失败时提示 msg
 */
public final class ReadMessageCallback implements OnHttpListener {

    public final MessageDetailActivity activity;

    public ReadMessageCallback(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        if (json.getIntValue("code") != 0) {
            activity.toast(json.getString("msg"));
        }
    }
}
