/*
 * Handles the WeChat login reply in LoginActivity. A parsed WXLoginResultEntity is passed to
 * LoginActivity.fetchWxUserInfo. A null entity, a parse error or a network failure hides the
 * loading dialog, and the last two also show a toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.loginshare.bean.WXLoginResultEntity;
import com.lormedex.ydn.ui.activity.LoginActivity;

public class WxLoginListener implements OnHttpListener {
    public final LoginActivity activity;

    public WxLoginListener(LoginActivity activity) {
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
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            // The whole reply object, not a nested data field, is mapped onto the entity.
            WXLoginResultEntity wxLoginEntity = JSON.toJavaObject(jsonObject, WXLoginResultEntity.class);
            // A null entity hides the dialog with no toast. On the success path this callback does
            // not hide the dialog.
            if (wxLoginEntity == null) {
                activity.hideDialog();
                return;
            }
            LoginActivity.fetchWxUserInfo(activity, wxLoginEntity);
        } catch (Exception e) {
            activity.hideDialog();
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
