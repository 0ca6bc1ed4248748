/*
 * Sets up one-tap phone login on the login screen. After the SDK's first callback succeeds, it
 * starts ePreLogin with a 5000 timeout value. On success it copies the operator, privacy name and
 * privacy URL into static Constant fields, swaps in a portal privacy page for known operators,
 * reads the phone number from the response msg, and fills the privacy text, links and phone views.
 * On failure it stores the metadata message and result code in forbiddenReason. A failure of the
 * first callback is only logged.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.Logger;
import com.g.bratanix.GYManager;
import com.g.bratanix.GYResponse;
import com.g.bratanix.GyCallBack;
import com.g.bratanix.GyPreloginResult;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.ui.activity.LoginActivity;

public class PreLoginCallback implements GyCallBack {

    public final LoginActivity activity;

    public PreLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(GYResponse response) {
        Logger.d(response + "");
    }

    @Override
    public void onSuccess(GYResponse response) {
        //打印返回的网关信息
        Logger.d(response + "");
        // The nested request starts only after the outer callback succeeds, so the screen is
        // filled only when both steps pass.
        GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                //打印返回的网关信息
                Logger.d(gyResponse + "");
                final GyPreloginResult preLoginResult = GYManager.getInstance().getPreLoginResult();
                if (preLoginResult != null) {
                    // These Constant fields are static, so the values outlive this callback and
                    // can be read wherever Constant is used.
                    Constant.GtOperatorType = preLoginResult.getOperator();
                    Constant.GtPrivacyName = preLoginResult.getPrivacyName();
                    Constant.GtPrivacyUrl = preLoginResult.getPrivacyUrl();
                    //修改运营商跳转隐私协议url
                    if (Constant.GtOperatorType.equalsIgnoreCase("CT")) {
                        Constant.GtPrivacyUrl = System.getProperty("ydn.portalhost", "https://h5.portal.example/") + "app/privacy.html?type=1";
                    } else if (Constant.GtOperatorType.equalsIgnoreCase("CM")) {
                        Constant.GtPrivacyUrl = System.getProperty("ydn.portalhost", "https://h5.portal.example/") + "app/privacy.html?type=2";
                    } else if (Constant.GtOperatorType.equalsIgnoreCase("CU")) {
                        Constant.GtPrivacyUrl = System.getProperty("ydn.portalhost", "https://h5.portal.example/") + "app/privacy.html?type=3";
                    }
                    preLoginResult.isValid();
                }
                Logger.d("receiver中 提前预登录成功:" + gyResponse);
                try {
                    String msg = gyResponse.getMsg();
                    // The response msg is itself a JSON string, and its "number" field becomes the
                    // displayed phone.
                    JSONObject jsonObject = JSON.parseObject(msg);
                    Constant.GtUserMobile = jsonObject.getString("number");
                    activity.tv_privacy.setText(activity.getString(R.string.user_privacy, Constant.GtPrivacyName));
                    // The privacy link gets this callback, not the activity.
                    activity.tv_privacy.addLink("《" + Constant.GtPrivacyName + "》", new GtPrivacyClickListener(PreLoginCallback.this), false, ContextCompat.getColor(activity.getContext(), R.color.CF0B83D));
                    activity.tv_login.setVisibility(View.VISIBLE);
                    activity.tv_phone.setVisibility(View.VISIBLE);
                    activity.tv_phone.setText(Constant.GtUserMobile);
                    activity.tv_privacy.addLink("《用户协议》", new ProtocolLinkListener(activity), false, ContextCompat.getColor(activity.getContext(), R.color.CF0B83D));
                    activity.tv_privacy.addLink("《隐私政策》", new PrivacyLinkListener(PreLoginCallback.this), false, ContextCompat.getColor(activity.getContext(), R.color.CF0B83D));
                    // Cleared on success so that a reason left by an earlier failed attempt does
                    // not remain.
                    activity.forbiddenReason = "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                Logger.d("" + gyResponse);
                try {
                    String msg = gyResponse.getMsg();
                    JSONObject jsonObject = JSON.parseObject(msg);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("metadata");
                    long result = jsonObject1.getLongValue("result");
                    // Example: metadata {"msg":"X","result":-1} gives forbiddenReason "X\t-1". If
                    // metadata is missing, the code throws, the catch swallows it, and
                    // forbiddenReason keeps its old value.
                    activity.forbiddenReason = jsonObject1.getString("msg") + "\t" + result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
