/*
 * Handles the server's reply to a membership payment-order request and passes the returned order
 * data to the payment path that payType selects. On failure it logs the error and shows a
 * network-unavailable toast. On success it parses the body as JSON. When code is 0 it calls the
 * WeChat app SDK, the Alipay SDK or an H5 web page, depending on payType. Any other code shows the
 * server's msg, and parsing or field errors fall to a catch that shows a generic load-error toast.
 */
package app.ui.listener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.BigMemberActivity;
import com.lormedex.ydn.ui.activity.JsWebActivity;

public class BigMemberPayCallback2 implements OnHttpListener {

    public final BigMemberActivity activity;
    /**
     * Compared against Constant.WxPay, Constant.AliPay and Constant.WxPayH5; a value that matches
     * none of them makes a successful reply do nothing.
     */
    public final int payType;

    public BigMemberPayCallback2(BigMemberActivity activity, int payType) {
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
        try {
            Logger.d(result.toString());
            JSONObject obj = JSON.parseObject(result.toString());
            // getInteger returns a boxed Integer, so a reply without "code" unboxes null and
            // throws, which lands in the catch below.
            int code = obj.getInteger("code");
            if (code == 0) {
                if (Constant.WxPay == payType) {
                    JSONObject dataObj = obj.getJSONObject("data");
                    String wxPackage = dataObj.getString("package");
                    String appid = dataObj.getString("appid");
                    String sign = dataObj.getString("paySign");
                    String partnerid = dataObj.getString("partnerid");
                    String prepayid = dataObj.getString("prepayid");
                    String noncestr = dataObj.getString("noncestr");
                    String timestamp = dataObj.getString("timestamp");
                    dataObj.getString("out_trade_no");
                    // The fields go to wxPay in the order timestamp, paySign, prepayid, partnerid,
                    // appid, noncestr, package, which differs from the order they were read in.
                    PayUtils.getInstance().wxPay(activity.getActivity(), timestamp, sign, prepayid, partnerid, appid, noncestr, wxPackage);
                }else if (Constant.AliPay == payType){
                    JSONObject dataObj = obj.getJSONObject("data");
                    // For Alipay the whole order string comes in data.list rather than in separate
                    // fields.
                    String orderInfo = dataObj.getString("list");
                    dataObj.getString("out_trade_no");
                    PayUtils.getInstance().aliPay(activity, orderInfo);
                }else if (Constant.WxPayH5 == payType){//H5支付
                    JSONObject dataObj = obj.getJSONObject("data");
                    dataObj.getString("out_trade_no");
                    // The whole data object is turned back into JSON text and handed to the web
                    // page, which carries out the H5 payment.
                    JsWebActivity.launch(activity.getActivity(),dataObj.toJSONString());
                }
            } else {
                String msg = obj.getString("msg");
                activity.toast(msg);
                Logger.d(msg);
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
