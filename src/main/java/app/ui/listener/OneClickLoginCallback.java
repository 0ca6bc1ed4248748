/*
 * One-click login callback for LoginActivity. A failure response, or a success whose code is not
 * 30000, hides the dialog and toasts a login failure. On code 30000 it reads the gyuid and the
 * token nested in the response msg JSON and posts them, with type 1 and the configured platform,
 * to the one-click login API. The reply is handled by LoginResultListener wrapped in HttpCallback.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.g.bratanix.GYResponse;
import com.g.bratanix.GyCallBack;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.AppConfig;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.LoginActivity;

import java.util.HashMap;

public class OneClickLoginCallback implements GyCallBack {
    private final LoginActivity activity;

    public OneClickLoginCallback(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailed(GYResponse response) {
        Logger.d(response.toString());
        activity.hideDialog();
        activity.toast("登录失败");
    }

    @Override
    public void onSuccess(GYResponse response) {
        // 响应中含登录 token，只记录返回码
        Logger.d(String.valueOf(response.getCode()));
        // Only 30000 continues the login; every other code is treated as failure.
        if (response.getCode() == 30000) {
            String gyuid = response.getGyuid();
            JSONObject data = JSON.parseObject(response.getMsg());
            // msg must be JSON with data.token; otherwise this throws and the dialog is not
            // hidden.
            String token = data.getJSONObject("data").getString("token");
            HashMap<String, Object> map = new HashMap<>();
            map.put("gyuid", gyuid);
            map.put("token", token);
            map.put("type", 1);
            map.put("platform", AppConfig.getPlatform());
            // The loading dialog is left open here, since the login request is still running.
            EasyHttp.post(activity).api(YdnApi.oneClickLogin).json(map).request(new HttpCallback<>(new LoginResultListener(activity)));
        } else {
            activity.hideDialog();
            activity.toast("登录失败");
        }
    }
}
