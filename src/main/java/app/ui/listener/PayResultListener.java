/*
 * Handles the order-creation reply on RentSureOrderActivity and starts the payment flow chosen by
 * payType. On code 0, each branch reads "data" and records out_trade_no in activity.orderNo. WxPay
 * passes the signed fields to PayUtils.wxPay, AliPay passes the "list" string to PayUtils.aliPay,
 * and WxPayH5 opens JsWebActivity with the data object as JSON text. Other codes toast msg. A
 * payType matching none of the three constants does nothing on success.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.JsWebActivity;
import com.lormedex.ydn.ui.activity.RentSureOrderActivity;

public class PayResultListener implements OnHttpListener {

    public final RentSureOrderActivity activity;
    public final int payType;

    public PayResultListener(RentSureOrderActivity activity, int payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObject = JSON.parseObject(result.toString());
            int state_code = jsonObject.getInteger("code");
            String msg = jsonObject.getString("msg");
            if (state_code == 0) {
                if (Constant.WxPay == payType) {
                    // getString returns null for any key the server omits, and that null is passed
                    // to wxPay unchanged.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String pack = data.getString("package");
                    String appid = data.getString("appid");
                    String sign = data.getString("paySign");
                    String partnerId = data.getString("partnerid");
                    String prepayId = data.getString("prepayid");
                    String nonceStr = data.getString("noncestr");
                    String timeStamp = data.getString("timestamp");
                    // orderNo is written on the activity before the payment call, so it is already
                    // set when the payment flow begins.
                    activity.orderNo = data.getString("out_trade_no");
                    PayUtils.getInstance().wxPay(activity.getActivity(), timeStamp, sign, prepayId, partnerId, appid, nonceStr, pack);
                } else if (Constant.AliPay == payType) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String list = data.getString("list");
                    activity.orderNo = data.getString("out_trade_no");
                    PayUtils.getInstance().aliPay(activity, list);
                } else if (Constant.WxPayH5 == payType) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    activity.orderNo = data.getString("out_trade_no");
                    // toJSONString re-serializes the whole data object, so every field the server
                    // sent, out_trade_no included, reaches the web page.
                    JsWebActivity.launch(activity.getActivity(), data.toJSONString());
                }
            } else {
                activity.toast(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }

}
