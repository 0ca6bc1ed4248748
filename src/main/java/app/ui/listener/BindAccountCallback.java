/*
 * Applies the result of an account-binding request to BindAccountActivity. On code 0 it toasts
 * success for the platform being bound and turns that platform's button into a greyed, disabled
 * "bound" label. Any other code shows the server's msg, and a network failure shows the exception
 * message.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.R;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.BindAccountActivity;

public class BindAccountCallback implements OnHttpListener {

    public final BindAccountActivity activity;

    public BindAccountCallback(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSucceed(Object result) {
        JSONObject jsonObject = JSON.parseObject(result.toString());
        // getIntValue yields 0 when "code" is absent, so a reply that lacks it is handled as a
        // success.
        int code = jsonObject.getIntValue("code");
        String msg = jsonObject.getString("msg");
        if (code == 0) {
            // bindType 1 means QQ; any other value is treated as WeChat, both for the toast text
            // and for which button is updated.
            int bindType = activity.bindType;
            activity.toast(bindType == 1 ? "绑定QQ成功" : "绑定微信成功");
            if (activity.bindType == 1) {
                activity.tv_qq.setText("已绑定");
                activity.tv_qq.setBackground(ContextCompat.getDrawable(activity.getContext(), R.drawable.bg_in_fff_out_b6b6b6_radius_30));
                activity.tv_qq.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.CB6B6B6));
                // Disabling the button means the already-bound platform cannot be tapped to bind
                // again.
                activity.tv_qq.setEnabled(false);
            } else {
                activity.tv_wechat.setText("已绑定");
                activity.tv_wechat.setBackground(ContextCompat.getDrawable(activity.getContext(), R.drawable.bg_in_fff_out_b6b6b6_radius_30));
                activity.tv_wechat.setTextColor(ContextCompat.getColor(activity.getContext(), R.color.CB6B6B6));
                activity.tv_wechat.setEnabled(false);
            }
        } else {
            activity.toast(msg);
        }
    }
}
