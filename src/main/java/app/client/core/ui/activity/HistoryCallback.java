/*
 * Handles the reply to a history-record request of the given type. Exceptions are only logged.
 */
package app.client.core.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.GameDetailActivity;

import app.util.text.TextHelper;

/**
 * 浏览(1)或游玩(2)历史的记录结果；游玩记录失败时提示 msg，浏览记录只写日志
 */
public final class HistoryCallback implements OnHttpListener {

    public final GameDetailActivity activity;
    public final long type;

    public HistoryCallback(GameDetailActivity activity, long type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        // Both conditions must hold, so a type 1 failure and any code 0 reply stay silent.
        if (json.getIntValue("code") != 0 && type == 2) {
            activity.toast(json.getString("msg"));
        }
    }
}
