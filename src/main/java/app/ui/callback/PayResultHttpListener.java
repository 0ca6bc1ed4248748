/*
 * Reports the result of the payment check for GameGameFragment. Code 0 shows a success toast and
 * opens PaySuccessActivity with false, and any other code toasts and logs the server msg. A
 * network failure toasts a connectivity message.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

public class PayResultHttpListener implements OnHttpListener {
    
    public final GameGameFragment fragment;
    
    @Override
    public void onFail(final Exception ex) {
        Logger.d(ex.getMessage());
        this.fragment.toast("当前网络不可用,请检查您的网络连接");
    }
    
    @Override
    public void onSucceed(final Object o) {
        try {
            Logger.d(o.toString());
            final JSONObject parseObject = JSON.parseObject(o.toString());
            // A missing code unboxes a null Integer and throws, so that case ends in the generic
            // load-error toast of the catch below.
            if (parseObject.getInteger("code") == 0) {
                this.fragment.toast("支付成功");
                PaySuccessActivity.start(this.fragment.getContext(), false);
            }
            else {
                final String string = parseObject.getString("msg");
                this.fragment.toast(string);
                Logger.d(string);
            }
        }
        catch (Exception e) {
            this.fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }
    
    public PayResultHttpListener(final GameGameFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
