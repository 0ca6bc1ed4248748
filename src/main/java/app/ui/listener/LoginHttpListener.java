/*
 * Completes a login from the server's JSON reply. On code zero it saves the token and access code
 * in MMKV storage, adds both as AccessToken and AccessCode headers on the shared EasyConfig, posts
 * a LoginCallback event and finishes LoginActivity. Other codes toast the msg. The loading dialog
 * is hidden on every path, including network failure and parse errors.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.LoginActivity;

import java.util.HashMap;

public class LoginHttpListener implements OnHttpListener<Object> {

    public final LoginActivity activity;

    public LoginHttpListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        activity.hideDialog();
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object data) {
        try {
            JSONObject jsonObject = JSON.parseObject(data.toString());
            // A reply without "code" throws on intValue, which lands in the catch.
            int code = jsonObject.getInteger("code").intValue();
            if (code == 0) {
                JSONObject json = jsonObject.getJSONObject("data");
                String token = json.getString("token");
                String accessCode = json.getString("code");

                MMKVUtils.get().putString(Constant.UserToken, token);
                MMKVUtils.get().putString(Constant.AccessCode, accessCode);

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("AccessCode", accessCode);
                hashMap.put("AccessToken", token);
                // Writing into the shared header map means requests built after this point carry
                // the new token and code.
                EasyConfig.getInstance().getHeaders().put("AccessToken", token);
                EasyConfig.getInstance().getHeaders().put("AccessCode", accessCode);

                // The event carries only the LoginCallback code and a null flag, with no payload.
                EventMessage<Void> message = new EventMessage.Builder<Void>()
                        .setCode(Constant.LoginCallback)
                        .setFlag(null).create();
                EventBusUtils.post(message);
                activity.finish();
            } else {
                String msg = jsonObject.getString("msg");
                activity.toast(msg);
                Logger.d(msg);
            }
            activity.hideDialog();
        } catch (Exception e) {
            activity.hideDialog();
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
