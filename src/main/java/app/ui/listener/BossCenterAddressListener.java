/*
 * Handles the HTTP reply to an address change on BossCenterActivity and shows a toast for each
 * outcome. A network failure gives a connection message. A code of 0 gives a confirmation. Any
 * other code shows the server's msg, which is also logged.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.BossCenterActivity;

public class BossCenterAddressListener implements OnHttpListener {
    public final BossCenterActivity activity;

    public BossCenterAddressListener(BossCenterActivity bossCenterActivity) {
        this.activity = bossCenterActivity;
    }

    public void onFail(Exception exc) {
        Logger.d(exc.getMessage());
        this.activity.toast("当前网络不可用,请检查您的网络连接");
    }

    public void onSucceed(Object obj) {
        try {
            Logger.d(obj.toString());
            JSONObject parseObject = JSON.parseObject(obj.toString());
            // If code is missing, getInteger returns null and the unboxing throws, so control
            // reaches the catch and its generic error toast.
            if (parseObject.getInteger("code").intValue() == 0) {
                this.activity.toast("已更改地址");
                return;
            }
            String string = parseObject.getString("msg");
            this.activity.toast(string);
            Logger.d(string);
        } catch (Exception e) {
            this.activity.toast("网络出现异常，请稍后再试");
            e.printStackTrace();
        }
    }
}
