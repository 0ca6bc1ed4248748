/*
 * Handles the WeChat user-info reply during third-party login. The JSON is mapped to WXInfoEntity
 * and the sex field is converted. An identifier is taken from the earlier login result, and
 * avatar, nickname, sex and identifier go to LoginActivity.submitThirdPartyLogin. A null entity or
 * any exception hides the progress dialog; on the submit path this listener does not hide it.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.loginshare.bean.WXInfoEntity;
import com.lormedex.ydn.loginshare.bean.WXLoginResultEntity;
import com.lormedex.ydn.ui.activity.LoginActivity;

public class WxLoginInfoListener implements OnHttpListener {

    public final LoginActivity activity;
    public final WXLoginResultEntity loginResult;

    public WxLoginInfoListener(LoginActivity activity, WXLoginResultEntity result) {
        this.activity = activity;
        this.loginResult = result;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        activity.hideDialog();
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            // toJavaObject maps fields by name, so keys missing from the reply leave the entity's
            // defaults.
            WXInfoEntity entity = JSON.toJavaObject(jsonObject, WXInfoEntity.class);
            if (entity == null) {
                activity.hideDialog();
                return;
            }

            // WeChat sex 2 maps to 1, anything else to 0
            int gender = entity.getSex();
            int sex = gender == 1 ? 0 : (gender == 2 ? 1 : 0);
            // unionid is used when non-empty. A null or empty unionid falls back to openid, which
            // is passed as is even if it is empty too.
            String string = loginResult.getUnionid();
            if (string == null || string.length() == 0) {
                string = loginResult.getOpenid();
            }
            LoginActivity.submitThirdPartyLogin(activity, entity.getHeadimgurl(), entity.getNickname(), sex, string, true);

        }catch (Exception e){
            activity.hideDialog();
            activity.toast("数据加载异常");
            e.printStackTrace();
        }

    }


}
