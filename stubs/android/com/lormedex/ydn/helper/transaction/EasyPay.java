// Stand-in for the payment SDK wrapper EasyPay (WeChat Pay / Alipay, an outside service that cannot run here): hands the order to
// the chosen way, which always answers unpaid.
package com.lormedex.ydn.helper.transaction;

import android.app.Activity;

import com.lormedex.ydn.helper.transaction.callback.IPayCallback;

public class EasyPay {
    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
