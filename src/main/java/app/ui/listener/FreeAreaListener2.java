/*
 * Handles the reply that decides whether a game may start from the free area. On code 0, the
 * "data" object's is_play value chooses between a toast and a cluster request through
 * ConnectHelper, using the configured app id. Any other code toasts the server msg. Parse errors
 * and a missing "code" fall into the catch and show a generic load-error toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.helper.ConnectHelper;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

public class FreeAreaListener2 implements OnHttpListener {

    public final FreeAreaActivity activity;

    public FreeAreaListener2(FreeAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int state_code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");

            if (state_code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                // getIntValue yields 0 when is_play is absent, so a missing flag takes the toast
                // branch rather than connecting.
                int isPlay = data.getIntValue("is_play");
                long give = data.getLongValue("give");
                long member = data.getLongValue("member");
                long infinite = data.getLongValue("infinite_time");
                if (isPlay <= 0) {
                    activity.toast("暂时不能玩游戏哦,不如读读书充实一下自己,让游戏也休息会");
                } else {
                    // The cluster request runs with the listener's activity as its context, so
                    // results go back through FreeAreaActivity.
                    ConnectHelper.getInstance().getClusters(activity, AppConfig.getYdwAppId(), -99L, "", "ydw");
                }

            } else {
                activity.toast(msg);
            }

        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }

}
