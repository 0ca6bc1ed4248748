/*
 * Handles the payment response for the area light fragment. A zero code shows a success toast and
 * opens the pay success page with false. Any other code shows and logs the server message, and
 * parse errors or network failures end in a toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

/**
 * Opens the pay success page when the payment succeeded.
 */
public class AreaLightPayCallback implements OnHttpListener {

    public final AreaLightFragment fragment;

    public AreaLightPayCallback(AreaLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObj = JSON.parseObject(result.toString());
            // A missing code unboxes null and throws, and the catch turns that into the load-error
            // toast.
            if (jsonObj.getInteger("code") == 0) {
                fragment.toast("支付成功");
                PaySuccessActivity.start(fragment.getContext(), false);
            } else {
                String msg = jsonObj.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }
}
