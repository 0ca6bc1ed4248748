/*
 * Handles the create-order response for the area light fragment and starts payment by the type
 * given at construction. WxPay and AliPay go through PayUtils, DiamondPay notifies the fragment
 * directly, and WxPayH5 opens a web page. Each branch first stores out_trade_no in the fragment's
 * orderNo. A non-zero code shows the server message, and parse errors or network failures end in a
 * toast.
 */
package app.ui.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.https.Logger;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.transaction.PayUtils;
import com.lormedex.ydn.ui.activity.JsWebActivity;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

/**
 * Handles the order response and starts the payment matching the chosen pay type.
 */
public class PayOrderCallback2 implements OnHttpListener {

    public final AreaLightFragment fragment;
    /**
     * The pay type is compared against the Constant values. A type that matches none of them makes
     * a zero-code response do nothing.
     */
    public final int type;

    public PayOrderCallback2(AreaLightFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSucceed(Object result) {
        try {
            Logger.d(result.toString());
            JSONObject jsonObj = JSON.parseObject(result.toString());
            // A missing code unboxes null and throws, so the catch shows the load-error toast.
            int code = jsonObj.getInteger("code");
            if (code == 0) {
                // The seven fields are read under their server names but passed to wxPay in a
                // different order: timestamp, sign, prepay id, partner id, app id, nonce, then
                // package.
                if (Constant.WxPay == type) {
                    JSONObject data = jsonObj.getJSONObject("data");
                    String packages = data.getString("package");
                    String appid = data.getString("appid");
                    String sign = data.getString("paySign");
                    String partnerId = data.getString("partnerid");
                    String prepayId = data.getString("prepayid");
                    String nonceStr = data.getString("noncestr");
                    String timeStamp = data.getString("timestamp");
                    fragment.orderNo = data.getString("out_trade_no");
                    PayUtils.getInstance()
                            .wxPay(fragment.getActivity(), timeStamp, sign, prepayId, partnerId, appid, nonceStr, packages);
                } else if (Constant.AliPay == type) {
                    JSONObject data = jsonObj.getJSONObject("data");
                    // The whole string under data.list is handed to aliPay unchanged.
                    String list = data.getString("list");
                    fragment.orderNo = data.getString("out_trade_no");
                    PayUtils.getInstance().aliPay(fragment.getActivity(), list);
                } else if (Constant.DiamondPay == type) {
                    JSONObject data = jsonObj.getJSONObject("data");
                    fragment.orderNo = data.getString("out_trade_no");
                    // No outside pay step runs here; the fragment is notified right after orderNo
                    // is set.
                    fragment.notifyPayCallback();
                }else if (Constant.WxPayH5 == type){
                    JSONObject data = jsonObj.getJSONObject("data");
                    fragment.orderNo = data.getString("out_trade_no");
                    // The entire data object is serialized back to JSON text and handed to the web
                    // page.
                    JsWebActivity.launch(fragment.getActivity(),data.toJSONString());
                }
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
