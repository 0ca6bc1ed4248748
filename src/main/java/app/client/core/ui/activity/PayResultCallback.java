/*
 * Handles the payment-status reply. On code 0 it opens the success page and closes the purchase
 * page. Any other code shows the server msg, and exceptions show a fixed network message.
 */
package app.client.core.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.ui.activity.AccountBuyActivity;
import com.lormedex.ydn.ui.activity.PaySuccessActivity;

import app.util.text.TextHelper;

/**
 * 支付后查单的结果：成功时打开支付成功页并关闭购买页，否则提示 msg
 */
public final class PayResultCallback implements OnHttpListener {

    public final AccountBuyActivity activity;
    public final int payType;

    public PayResultCallback(AccountBuyActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        if (json.getIntValue("code") == 0) {
            // payType is used only in this log line.
            Logger.d("支付成功: " + payType);
            activity.toast("支付成功");
            // The success page is started with the activity's context before finish closes the
            // purchase page.
            PaySuccessActivity.start(activity.getContext(), false);
            activity.finish();
        } else {
            activity.toast(json.getString("msg"));
        }
    }
}
