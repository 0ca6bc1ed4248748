/*
 * Reads the pay-switch reply and sets the global Constant.isWXPayOpen flag. Failed requests are
 * logged, and a malformed body is caught, leaving the flag unchanged.
 */
package app.weldavo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.MainActivity;

public class WxPayStatusListener implements OnHttpListener {
    public WxPayStatusListener(MainActivity activity) {

    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result1) {
        try {
            JSONObject result = JSON.parseObject(result1.toString());
            JSONObject data = result.getJSONObject("data");
            // getIntValue yields 0 when "vx" is absent, turning the flag off. Only a value of 1
            // gives true, so vx 2 also gives false. A missing "data" object throws
            // NullPointerException into the catch.
            int isOpen = data.getIntValue("vx");
            Constant.isWXPayOpen = 1 == isOpen;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
