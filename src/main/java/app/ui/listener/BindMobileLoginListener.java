/*
 * Handles the server reply to a phone-binding login request started from BindMobileActivity. A
 * reply with code 0 stores the activity's pending user token and access code, plus this phone
 * number, in MMKV and posts a login-callback event. It does this only when the activity holds a
 * non-empty user token, and the activity is closed either way. Every other outcome blanks the
 * AccessToken and AccessCode entries in both the caller's request params and EasyConfig's global
 * headers, so later requests go out without them.
 */
package app.ui.listener;

import android.text.TextUtils;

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

public class BindMobileLoginListener implements OnHttpListener {
    public final BindMobileActivity activity;
    public final String phone;
    /**
     * Request parameters shared with the caller, so the blanking on failure paths changes the
     * caller's own map.
     */
    public final HashMap params;

    public BindMobileLoginListener(BindMobileActivity activity, String phone, HashMap params) {
        this.activity = activity;
        this.phone = phone;
        this.params = params;
    }

    @Override
    public void onFail(Exception e) {
        // A network failure clears the credentials the same way as the error branches of onSucceed
        // before it shows the network-unavailable toast.
        params.put("AccessToken", "");
        params.put("AccessCode", "");
        EasyConfig.getInstance().getHeaders().put("AccessToken", "");
        EasyConfig.getInstance().getHeaders().put("AccessCode", "");
        Logger.d(e.getMessage());
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            // getInteger returns a boxed Integer, so a reply without code fails on unboxing and
            // falls into the catch block, which clears the credentials as well.
            int code = jsonObject.getInteger("code");
            if (code == 0) {
                // An empty userToken skips storage and the event, but the activity below still
                // finishes.
                if (!TextUtils.isEmpty(activity.userToken)) {
                    MMKVUtils.get().putString(Constant.UserToken, activity.userToken);
                    MMKVUtils.get().putString(Constant.AccessCode, activity.accessCode);
                    MMKVUtils.get().putString(Constant.UserPhone, phone);
                    EventBusUtils.post(new EventMessage.Builder<>().setCode(Constant.LoginCallback).setFlag(null).create());
                }
                activity.finish();
            } else if (1001 == code) {
                params.put("AccessToken", "");
                params.put("AccessCode", "");
                EasyConfig.getInstance().getHeaders().put("AccessToken", "");
                EasyConfig.getInstance().getHeaders().put("AccessCode", "");
                activity.toast("登录已失效，请重新使用QQ登录");
                LoginActivity.start(activity);
                activity.finish();
            } else {
                params.put("AccessToken", "");
                params.put("AccessCode", "");
                EasyConfig.getInstance().getHeaders().put("AccessToken", "");
                EasyConfig.getInstance().getHeaders().put("AccessCode", "");
                String msg = jsonObject.getString("msg");
                activity.toast(msg);
            }
        } catch (Exception e) {
            params.put("AccessToken", "");
            params.put("AccessCode", "");
            EasyConfig.getInstance().getHeaders().put("AccessToken", "");
            EasyConfig.getInstance().getHeaders().put("AccessCode", "");
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
