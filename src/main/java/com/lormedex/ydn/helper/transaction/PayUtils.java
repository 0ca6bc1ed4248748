/*
 * Builds a payment request for WeChat Pay or Alipay and hands it to EasyPay.pay along with a
 * provider. Each result is passed on to the single public payCallback field. Results carry a type
 * code, 8888 for WeChat and 9999 for Alipay, so one listener can tell the providers apart. Set the
 * listener before results arrive, because a null listener drops them.
 */
package com.lormedex.ydn.helper.transaction;

import android.app.Activity;

import com.lormedex.ydn.helper.transaction.alipay.AliPay;
import com.lormedex.ydn.helper.transaction.alipay.AlipayInfoImpli;
import com.lormedex.ydn.helper.transaction.callback.IPayCallback;
import com.lormedex.ydn.helper.transaction.wxpay.WXPay;
import com.lormedex.ydn.helper.transaction.wxpay.WXPayInfoImpli;

public class PayUtils {
    private static PayUtils instance;
    public static final int WeChatPayment = 8888;
    public static final int AliPayment = 9999;

    /**
     * Creates the shared instance on the first call. The constructor is public, so separate
     * instances, each with its own callback field, can still exist.
     */
    public static PayUtils getInstance(){
        if (instance == null){
            instance = new PayUtils();
        }
        return instance;
    }

    public PayUtils() {
    }
    //微信支付
    public void wxPay( Activity activity , String timestamp , String sign , String prepayId , String partnerid , String appid , String noncestr , String packageValue ) {
        WXPay instance = WXPay.getInstance();
        // Copies each argument into the request unchecked, so null or empty values reach the
        // WeChat provider as given.
        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli( );
        wxPayInfoImpli.setTimestamp(timestamp);
        wxPayInfoImpli.setSign(sign);
        wxPayInfoImpli.setPrepayId(prepayId);
        wxPayInfoImpli.setPartnerid(partnerid);
        wxPayInfoImpli.setAppid(appid);
        wxPayInfoImpli.setNonceStr(noncestr);
        wxPayInfoImpli.setPackageValue(packageValue);

        EasyPay.pay(instance, activity , wxPayInfoImpli , new IPayCallback() {
            @Override
            public void success() {
                // The field is read when the result arrives, not when pay is called, so a listener
                // set in between receives this result.
                if (payCallback != null){
                    payCallback.success(WeChatPayment);
                }
            }

            @Override
            public void cancel() {

                if (payCallback != null){
                    payCallback.cancel(WeChatPayment);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                if (payCallback != null){
                    payCallback.failed( WeChatPayment, errCode , errMsg);
                }
            }
        });
    }

    //支付宝支付
    public void aliPay(Activity activity, String orderInfo) {
        // Unlike the WeChat path, this creates a new AliPay provider for each call instead of
        // using a shared instance.
        AliPay aLiPay = new AliPay( );
        AlipayInfoImpli wxPayInfoImpli = new AlipayInfoImpli( );
        wxPayInfoImpli.setOrderInfo(orderInfo);
        EasyPay.pay(aLiPay , activity , wxPayInfoImpli , new IPayCallback() {
            @Override
            public void success() {
                if (payCallback != null){
                    payCallback.success(AliPayment);
                }
            }

            @Override
            public void cancel() {

                if (payCallback != null){
                    payCallback.cancel(AliPayment);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                if (payCallback != null){
                    payCallback.failed( AliPayment, errCode , errMsg);
                }
            }
        });
    }


    /**
     * Both payment paths share this field, so one listener receives results from every pending
     * payment.
     */
    public PayCallback payCallback;

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }


}
