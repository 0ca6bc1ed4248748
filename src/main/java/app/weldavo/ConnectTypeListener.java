/*
 * Parses the connection-status reply and opens the game float when the nested data has status 203.
 * In that case the nested data is converted to a WeldaVoEntity, and the float opens in a mode
 * chosen by the reply's "type". A non-zero code shows the server's "msg". Any missing field or
 * parse error instead falls into the catch, which shows a generic toast.
 */
package app.weldavo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.WeldaVoEntity;
import com.lormedex.ydn.ui.MainActivity;

public class ConnectTypeListener implements OnHttpListener {
    public final MainActivity activity;

    public ConnectTypeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result1) {
        try {
            Logger.d(result1.toString());
            JSONObject result = JSON.parseObject(result1.toString());
            // getInteger returns an Integer, so a reply without "code" fails on unboxing with
            // NullPointerException and ends in the catch below.
            int code = result.getInteger("code");
            String msg = result.getString("msg");
            JSONObject data = result.getJSONObject("data");

            if (code == 0) {
                // Expected shape is {code, msg, data:{type, data:{status, ...}}}; a missing inner
                // object throws and is caught below.
                JSONObject dataInfo = data.getJSONObject("data");
                int status = dataInfo.getIntValue("status");
                // Only status 203 opens the float; any other status leaves the UI unchanged.
                if (status == 203) {
                    WeldaVoEntity weldaVoEntity = JSON.toJavaObject(data.getJSONObject("data"), WeldaVoEntity.class);
                    String connectType = data.getString("type");

                    // Maps type to mode: "gx" to "ydw", "yt" to "highPlayC", "gp" to "highPlay".
                    // Any other type opens nothing, and a null type throws into the catch.
                    if (connectType.equals("gx")) {
                        MainActivity.showGameFloat(activity, weldaVoEntity, "ydw");

                    } else if (connectType.equals("yt")) {
                        MainActivity.showGameFloat(activity, weldaVoEntity, "highPlayC");

                    } else if (connectType.equals("gp")) {
                        MainActivity.showGameFloat(activity, weldaVoEntity, "highPlay");
                    }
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
