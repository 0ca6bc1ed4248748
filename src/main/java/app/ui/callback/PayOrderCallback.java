/*
 * Handles the reply to a create-order request and starts payment for the chosen channel. On code 0
 * it reads the data object and saves its out_trade_no as the fragment's orderNo. For WxPay it
 * passes the signing fields to PayUtils.wxPay; for AliPay it passes the list string to
 * PayUtils.aliPay; for WxPayH5 it opens JsWebActivity with the whole data object. Other codes show
 * the server's msg, and parse errors or network failures show fixed toasts.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.JsWebActivity;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

/**
 * 生成支付订单 - 回调
 */
public
class PayOrderCallback
        implements OnHttpListener
{

    /** {@link GameGameFragment} */
    public final GameGameFragment fragment;

    /** 支付类型（Constant.WxPay、Constant.AliPay、Constant.WxPayH5） */
    public final int payType;

    public
    PayOrderCallback(
                     GameGameFragment fragment,
                     int payType
    )
    {
        this.fragment = fragment;
        this.payType = payType;
    }

    @Override
    public
    void onSucceed(Object o)
    {
        try
        {
            Logger.d(o.toString());
            JSONObject jsonObj = JSON.parseObject(o.toString());
            // A missing code unboxes from null and throws, which lands in the catch below.
            int code = jsonObj.getInteger("code");
            if (code == 0)
            {
                // 下单成功
                // 微信
                if (Constant.WxPay == this.payType)
                {
                    JSONObject payObj = jsonObj.getJSONObject("data");
                    String payPackage = payObj.getString("package");
                    String appId = payObj.getString("appid");
                    String paySign = payObj.getString("paySign");
                    String partnerId = payObj.getString("partnerid");
                    String payPrepayId = payObj.getString("prepayid");
                    String nonceRstr = payObj.getString("noncestr");
                    // All seven fields are read as strings, a missing one giving null, and are
                    // passed to wxPay in that method's own argument order, which differs from the
                    // read order.
                    String payTimestamp = payObj.getString("timestamp");

                    // 订单号
                    this.fragment.orderNo = payObj.getString("out_trade_no");
                    // The order number is stored on the fragment before wxPay is called, as in the
                    // other two channels.
                    PayUtils.getInstance().wxPay(
                            this.fragment.getActivity(),
                            payTimestamp,
                            paySign,
                            payPrepayId,
                            partnerId,
                            appId,
                            nonceRstr,
                            payPackage
                    );
                }
                // 支付宝
                else if (Constant.AliPay == this.payType)
                {
                    JSONObject paysObj = jsonObj.getJSONObject("data");
                    // This channel needs only the list string from data.
                    String payList = paysObj.getString("list");

                    // 订单号
                    this.fragment.orderNo = jsonObj.getJSONObject("data").getString("out_trade_no");
                    PayUtils.getInstance().aliPay(this.fragment.getAttachActivity(), payList);
                }
                // 微信 - H5
                else if (Constant.WxPayH5 == this.payType)
                {
                    JSONObject jsonObject1 = jsonObj.getJSONObject("data");
                    // 订单号
                    this.fragment.orderNo = jsonObject1.getString("out_trade_no");

                    // The H5 page receives the entire data object re-serialized as a JSON string.
                    JsWebActivity.launch(this.fragment.getActivity(), jsonObject1.toJSONString());
                }
            }
            else
            {
                String msg = jsonObj.getString("msg");
                // 下单失败
                this.fragment.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e)
        {
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }
    }

    @Override
    public
    void onFail(Exception e)
    {
        Logger.d(e.getMessage());
        this.fragment.toast("当前网络不可用,请检查您的网络连接");
    }
}
