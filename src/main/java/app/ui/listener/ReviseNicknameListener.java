/*
 * Handles the nickname update reply. The server's msg is toasted for every code, and only code 0
 * also closes ReviseNicknameActivity. Network failures toast a connectivity message, and parse
 * errors toast a generic load error.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.ReviseNicknameActivity;

public class ReviseNicknameListener implements OnHttpListener {

    public final ReviseNicknameActivity activity;

    public ReviseNicknameListener(ReviseNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int state_code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            // Toasting before the code check shows the server message on success as well as on
            // failure.
            activity.toast(msg);
            if (state_code == 0) {

                activity.finish();
            }

        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }

}
