// Part of the payment stand-in (WeChat Pay / Alipay, an outside service that cannot run here): one way of paying.
package com.lormedex.ydn.helper.transaction;

import android.app.Activity;

import com.lormedex.ydn.helper.transaction.callback.IPayCallback;

public interface IPayStrategy<T> {
    void pay(Activity activity, T payInfo, IPayCallback callback);
}
