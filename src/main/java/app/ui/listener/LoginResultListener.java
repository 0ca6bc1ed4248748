/*
 * Completes the account login request for LoginActivity. On code 0, the returned token and access
 * code are stored in MMKV and in the shared EasyConfig request headers. Then one of two paths
 * runs: when isbind is 0, BindMobileActivity opens with both values; otherwise a LoginCallback
 * event is posted on the event bus. Both paths finish the login screen. Non-zero codes toast and
 * log the server msg. The progress dialog is hidden on every path, including network failure and
 * parse errors.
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
import com.lormedex.ydn.ui.activity.BindMobileActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginResultListener implements OnHttpListener {

    public final LoginActivity activity;

    public LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.hideDialog();
        Logger.d(e.getMessage());
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result.toString());
            // A reply without "code" throws on unboxing the Integer and is handled by the catch
            // block.
            int state_code = jsonObject.getInteger("code");
            if (state_code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                String token = data.getString("token");
                String userId = data.getString("user_id");
                String accessCode = data.getString("code");
                // getIntValue returns 0 for a missing isbind, so such a reply takes the
                // BindMobileActivity path.
                int bind = data.getIntValue("isbind");
                if (bind == 0) {
                    MMKVUtils.get().putString(Constant.UserToken, token);
                    MMKVUtils.get().putString(Constant.AccessCode, accessCode);
                    // The headers are written before the next screen starts, so they are already
                    // in place for requests made after this point.
                    EasyConfig.getInstance().getHeaders().put("AccessToken", token);
                    EasyConfig.getInstance().getHeaders().put("AccessCode", accessCode);
                    BindMobileActivity.start(activity.getContext(), token, accessCode);
                    activity.finish();

                } else {
                    MMKVUtils.get().putString(Constant.UserToken, token);
                    MMKVUtils.get().putString(Constant.AccessCode, accessCode);
                    Map<String, String> params = new HashMap<>();
                    params.put("AccessCode", accessCode);
                    params.put("AccessToken", token);
                    EasyConfig.getInstance().getHeaders().put("AccessToken", token);
                    EasyConfig.getInstance().getHeaders().put("AccessCode", accessCode);
                    // The event carries only the LoginCallback code with a null flag, so it
                    // delivers no user data.
                    EventMessage eventMessage = new EventMessage.Builder<String>().setCode(Constant.LoginCallback).setFlag(null).create();
                    EventBusUtils.post(eventMessage);
                    activity.finish();
                }
            } else {
                String msg = jsonObject.getString("msg");
                activity.toast(msg);
                Logger.d(msg);
            }
            // Reached for both success and error codes. The catch block repeats the call because
            // an exception skips this line.
            activity.hideDialog();
        } catch (Exception e) {
            activity.hideDialog();
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }

}
