/*
 * Handles the reply to a payment request for the area fragment. Code 0 toasts that the payment
 * succeeded and opens PaySuccessActivity with false. Other codes toast and log the server's "msg".
 * A network failure toasts that the network is unavailable.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

public class PaySuccessHttpListener implements OnHttpListener {
    public final AreaCommonFragment fragment;

    public PaySuccessHttpListener(AreaCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject object = JSON.parseObject(result.toString());
            // A reply without "code" throws here on unboxing, and the catch reports it as a
            // data-loading error.
            int code = object.getInteger("code");
            if (code == 0) {
                fragment.toast("支付成功");
                PaySuccessActivity.start(fragment.getContext(),false);
            } else {
                String msg = object.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }


}
