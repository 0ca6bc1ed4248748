/*
 * Handles the server reply that creates a payment order for the area fragment and hands the order
 * to the payment route chosen by payType. On code 0 the reply's data object supplies out_trade_no,
 * which is stored in fragment.orderNo. Then WeChat pay, Alipay, a diamond payment report or an H5
 * web page is started. Any other code shows and logs msg and then launches a WeChat mini program.
 * A failed request logs the error and shows a network toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.igexin.base.api.GTBase;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.JsWebActivity;
import com.lormedex.ydn.ui.fragment.AreaCommonFragment;

public class PayOrderListener implements OnHttpListener {

    public final AreaCommonFragment fragment;
    /**
     * Compared against the Constant pay type values; a value matching none of the four leaves a
     * successful reply without any action.
     */
    public final int payType;

    public PayOrderListener(AreaCommonFragment fragment, int payType){
        this.fragment = fragment;
        this.payType = payType;
    }

    @Override
    public void onFail(Exception e) {
        Logger.d(e.getMessage());
        fragment.toast("当前网络不可用,请检查您的网络连接");
    }

    @Override
    public void onSucceed(Object data) {
        try {
            Logger.d(data.toString());
            JSONObject object = JSON.parseObject(data.toString());

            int code = object.getInteger("code");
            if (code == 0) {
                // Each branch stores orderNo before calling out, so the order number is already in
                // place when the payment flow or reportPayCallback runs.
                if (Constant.WxPay == payType) {
                    JSONObject pay_data = object.getJSONObject("data");
                    //微信支付参数
                    String wx_Package = pay_data.getString("package");
                    String wx_AppId = pay_data.getString("appid");
                    String wx_PaySign = pay_data.getString("paySign");
                    String wx_PartnerId = pay_data.getString("partnerid");
                    String wx_PrepayId = pay_data.getString("prepayid");
                    String wx_NonceStr = pay_data.getString("noncestr");
                    String wx_TimeStamp = pay_data.getString("timestamp");
                    fragment.orderNo = pay_data.getString("out_trade_no");
                    // The values go to wxPay in the order timestamp, paySign, prepayid, partnerid,
                    // appid, noncestr, package, which differs from the order they are read in.
                    PayUtils.getInstance().wxPay(fragment.getActivity(),
                            wx_TimeStamp, wx_PaySign, wx_PrepayId, wx_PartnerId, wx_AppId, wx_NonceStr, wx_Package);
                } else if (Constant.AliPay == payType) {
                    JSONObject pay_data = object.getJSONObject("data");
                    String Ali_list = pay_data.getString("list");
                    fragment.orderNo = pay_data.getString("out_trade_no");
                    PayUtils.getInstance().aliPay(fragment.getActivity(), Ali_list);
                } else if(Constant.DiamondPay == payType) {
                    JSONObject pay_data = object.getJSONObject("data");
                    fragment.orderNo = pay_data.getString("out_trade_no");
                    fragment.reportPayCallback();
                } else if (Constant.WxPayH5 == payType) {
                    JSONObject pay_data = object.getJSONObject("data");
                    fragment.orderNo = pay_data.getString("out_trade_no");
                    JsWebActivity.launch(fragment.getActivity(), pay_data.toJSONString());
                }
            } else {
                String msg = object.getString("msg");
                fragment.toast(msg);
                Logger.d(msg);

                // This mini program launch runs after every non-zero code, using the release build
                // of the program and its index page path.
                IWXAPI api = WXAPIFactory.createWXAPI(GTBase.context, "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "pages/index/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        } catch (Exception e) {
            // Any exception in parsing or in the pay calls, including a missing "code" failing on
            // unboxing, ends here with a generic toast.
            fragment.toast("数据加载异常");
            e.printStackTrace();
        }

    }
}
