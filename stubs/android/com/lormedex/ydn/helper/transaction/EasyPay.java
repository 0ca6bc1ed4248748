// Stand-in for the payment wrapper EasyPay (WeChat Pay / Alipay, an outside service): every payment answers unpaid.
package com.lormedex.ydn.helper.transaction;

import android.app.Activity;

import com.lormedex.ydn.helper.transaction.callback.IPayCallback;

public class EasyPay {
    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
