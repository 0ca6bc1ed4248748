/*
 * Wraps a PaymentDialog. Once a payment method is picked, it places an order for the product
 * described in JSON and then starts the matching payment flow. The constructor makes this object
 * the dialog's listener, so onResult runs when the user confirms. onResult posts buy_id, price and
 * paytype to an endpoint picked by pay type, with the product's type appended. On a zero reply
 * code it hands out_trade_no to the OrderListener before opening the WeChat, Alipay, H5 or diamond
 * path. Set listener before the user confirms if the order number is needed.
 */
package app.client.core.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseDialog;
import com.base.https.EasyHttp;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.JsWebActivity;

import java.util.HashMap;
import java.util.Map;

import app.ui.dialog.DialogResultListener;
import app.ui.dialog.PaymentDialog;

/**
 * 会员/钻石支付：在 PaymentDialog 里选好支付方式后按商品 JSON（type、buy_id、price）下单，
 * 把订单号交给 listener，再调起对应的支付；钻石支付没有外部步骤，直接回报支付成功
 */
public final class PayDialog implements DialogResultListener {

    /**
     * Cast to Activity when a payment screen is launched, so it must be an Activity.
     */
    public final Context context;
    public final PaymentDialog dialog;
    /**
     * May stay null, in which case the order number is simply not reported.
     */
    public OrderListener listener;

    public PayDialog(Context context, String productJson, int mode, String realPrice, boolean checked) {
        this.context = context;
        dialog = new PaymentDialog(context, productJson, mode, realPrice, checked, false);
        // This link is what routes the payment dialog's result into onResult below.
        dialog.listener = this;
    }

    public void show() {
        dialog.show();
    }

    /** 下单成功后收到订单号 */
    public interface OrderListener {
        void onOrder(String orderNo);
    }

    @Override
    public void onResult(BaseDialog baseDialog, String productJson, int payType) {
        // The payment dialog is dismissed first, and only if one was passed in.
        if (baseDialog != null) baseDialog.dismiss();
        // The product JSON must hold buy_id, price and type. getIntValue turns a missing type into
        // 0 in the endpoint path.
        JSONObject product = JSON.parseObject(productJson);
        Map<String, Object> params = new HashMap<>();
        params.put("buy_id", product.get("buy_id"));
        params.put("price", product.get("price"));
        // The chosen pay type is sent as-is, and it also picks the branch in onSucceed.
        params.put("paytype", payType);
        // 微信H5支付使用单独的接口，接口末尾拼上 type
        EasyHttp.post(AppApplication.instance)
                .api((payType == Constant.WxPayH5 ? YdnApi.payH5 : YdnApi.pay) + product.getIntValue("type"))
                .json(params)
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onFail(Exception e) {
                        // Every failure gives the same network toast. The exception text only goes
                        // to the log.
                        Logger.d(e.getMessage());
                        ToastUtils.show("当前网络不可用,请检查您的网络连接");
                    }

                    @Override
                    public void onSucceed(Object result) {
                        JSONObject json = JSON.parseObject(result.toString());
                        // A non-zero code shows the server's msg and stops, so the listener hears
                        // nothing and no payment starts.
                        if (json.getIntValue("code") != 0) {
                            ToastUtils.show(json.getString("msg"));
                            return;
                        }
                        JSONObject data = json.getJSONObject("data");
                        // The order number is reported before any payment screen opens, so the
                        // caller has it even if payment is abandoned.
                        if (listener != null) listener.onOrder(data.getString("out_trade_no"));
                        Activity activity = (Activity) context;
                        if (Constant.WxPay == payType) {
                            // The WeChat call takes its seven signing fields from data, in this
                            // exact order.
                            PayUtils.getInstance().wxPay(activity, data.getString("timestamp"), data.getString("paySign"),
                                    data.getString("prepayid"), data.getString("partnerid"), data.getString("appid"),
                                    data.getString("noncestr"), data.getString("package"));
                        } else if (Constant.AliPay == payType) {
                            // For Alipay only the "list" string from data is passed on.
                            PayUtils.getInstance().aliPay(activity, data.getString("list"));
                        } else if (Constant.WxPayH5 == payType) {
                            // The H5 page receives the whole data object re-serialized as a JSON
                            // string.
                            JsWebActivity.launch(activity, data.toJSONString());
                        } else if (Constant.DiamondPay == payType && PayUtils.getInstance().payCallback != null) {
                            // Diamond payment needs no outside step. Success is reported right
                            // away, but only if a payCallback is registered. Any other pay type
                            // does nothing after the order is reported.
                            PayUtils.getInstance().payCallback.success(payType);
                        }
                    }
                }));
    }
}
