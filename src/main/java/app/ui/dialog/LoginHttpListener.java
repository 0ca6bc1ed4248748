/*
 * Handles the login response for the password dialog. A code of 0 in account-login mode stores the
 * token, access code and phone, puts the token and code into the global request headers, and posts
 * a login event. A code of 0 in the other mode shows the server message and closes the dialog. Any
 * other code shows the message, and a network failure or unparsable reply shows a toast.
 */
package app.ui.dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.EasyConfig;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.entity.EventMessage;
import com.lormedex.ydn.helper.EventBusUtils;
import com.lormedex.ydn.helper.MMKVUtils;

import java.util.HashMap;

public class LoginHttpListener implements OnHttpListener {

    public final PasswordDialog dialog;
    /**
     * Phone number saved locally once an account login succeeds.
     */
    public final String phone;

    public LoginHttpListener(PasswordDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        ToastUtils.show("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {

        try {

            JSONObject json = JSON.parseObject(result.toString());
            int code = json.getInteger("code");
            String msg = json.getString("msg");

            if (code == 0) {

                if (dialog.isAccountLogin) {

                    // Only account login reads data; a missing data object leaves info null, and
                    // the catch below shows the load-error toast.
                    JSONObject info = json.getJSONObject("data");

                    String accessToken = info.getString("token");
                    String userId = info.getString("user_id");
                    String accessCode = info.getString("code");

                    //本地保存用户身份信息
                    MMKVUtils.get().putString(Constant.UserToken, accessToken);
                    MMKVUtils.get().putString(Constant.AccessCode, accessCode);
                    MMKVUtils.get().putString(Constant.UserPhone, phone);

                    //登陆成功之后，在头部中携带access_token

                    HashMap<String, String> params = new HashMap<>();
                    params.put("AccessCode", accessCode);
                    params.put("AccessToken", accessToken);

                    // These values go into the global EasyConfig header map; the local params map
                    // above is not used for this.
                    EasyConfig.getInstance().getHeaders().put("AccessToken", accessToken);
                    EasyConfig.getInstance().getHeaders().put("AccessCode", accessCode);

                    if (dialog.isAccountLogin) {
                        //发送登录成功消息通知
                        EventBusUtils.post(new EventMessage.Builder<String>().setCode(Constant.LoginCallback).setFlag(null).create());
                    }
                } else {
                    ToastUtils.show(msg);
                    dialog.dismiss();
                }
                
            } else {
                ToastUtils.show(msg);
            }
        } catch (Exception e) {
            ToastUtils.show("数据加载异常");
            e.printStackTrace();
        }

    }

}
