/*
 * Second step of third-party login: the reply carries a unionid, which is passed to
 * LoginActivity.submitThirdPartyLogin together with the stored account, secret and loginType. The
 * loading dialog is hidden on each path that ends the flow here (network failure, non-zero code or
 * parse error). It is not hidden when the flow goes on to submitThirdPartyLogin.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.LoginActivity;

public class LoginCallback implements OnHttpListener {

    public final LoginActivity activity;
    /**
     * account and secret are kept from the first request so that the follow-up submission sends
     * the same credentials.
     */
    public final String account;
    public final String secret;
    public final int loginType;

    public LoginCallback(LoginActivity activity, String account, String secret, int loginType) {
        this.activity = activity;
        this.account = account;
        this.secret = secret;
        this.loginType = loginType;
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
            Logger.d(result.toString());
            JSONObject obj = JSON.parseObject(result.toString());
            int code = obj.getInteger("code");
            if (code == 0) {
                JSONObject dataObj = obj.getJSONObject("data");
                String unionId = dataObj.getString("unionid");
                LoginActivity.submitThirdPartyLogin(activity, account, secret, loginType, unionId, false);
            } else {
                String msg = obj.getString("msg");
                activity.toast(msg);
                activity.hideDialog();
            }
        } catch (Exception e) {
            activity.hideDialog();
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
