/*
 * Continues login after pre-authentication succeeds. It parses the response message as JSON and
 * stores its number field in Constant.GtUserMobile. It then starts GYManager login with 1000 and a
 * OneClickLoginCallback. A failed pre-authentication or a parse error hides the dialog and shows a
 * login-failed toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.g.bratanix.GYManager;
import com.g.bratanix.GYResponse;
import com.g.bratanix.GyCallBack;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.LoginActivity;

public class LoginPreAuthCallback implements GyCallBack {

    
        public final  LoginActivity activity;

    
        public LoginPreAuthCallback(LoginActivity activity){
            this.activity = activity;
        }
    
        // 失败回调
        @Override
        public void onFailed(GYResponse code) {
            activity.hideDialog();
            activity.toast("登录失败");
        }
    
        // 成功回调
        @Override
        public void onSuccess(GYResponse code) {
            Logger.d("receiver中 提前预登录成功:" + code);
            try {
                JSONObject jsonObject = JSON.parseObject(code.getMsg());
                String mobile = jsonObject.getString("number");
                // The number is written to a static field before login starts.
                Constant.GtUserMobile = mobile;
                GYManager.getInstance().login(1000, null, new OneClickLoginCallback(activity));
            }catch (Exception e){
                // If login cannot start, the dialog is hidden here, the same as in onFailed.
                activity.hideDialog();
                activity.toast("登录失败");
                e.printStackTrace();
            }
        }
    }
