/*
 * Handles the order-creation reply. On code 0 it stores out_trade_no on the page and starts
 * payment. The wxPay branch is taken only when payType equals Constant.WxPay, and every other
 * value goes to aliPay with the signed list string. Failures log the exception and show a fixed
 * network message.
 */
package app.client.core.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.AccountBuyActivity;

import app.util.text.TextHelper;

/**
 * 游戏下单的结果：记下订单号，按支付方式调起微信或支付宝（服务端只分这两种）
 */
public final class GamePayCallback implements OnHttpListener {

    public final AccountBuyActivity activity;
    public final int payType;

    public GamePayCallback(AccountBuyActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        // The user sees the same network text whatever the exception was.
        activity.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object result) {
        JSONObject json = TextHelper.parseJsonObject(result);
        if (json.getIntValue("code") != 0) {
            activity.toast(json.getString("msg"));
            return;
        }
        JSONObject data = json.getJSONObject("data");
        // Saved before the payment call so the order number is on the activity when payment
        // returns.
        activity.orderNo = data.getString("out_trade_no");
        if (Constant.WxPay == payType) {
            // The data fields are passed in the order wxPay expects: timestamp, paySign, prepayid,
            // partnerid, appid, noncestr, package.
            PayUtils.getInstance().wxPay(activity, data.getString("timestamp"), data.getString("paySign"),
                    data.getString("prepayid"), data.getString("partnerid"), data.getString("appid"),
                    data.getString("noncestr"), data.getString("package"));
        } else {
            PayUtils.getInstance().aliPay(activity, data.getString("list"));
        }
    }
}
