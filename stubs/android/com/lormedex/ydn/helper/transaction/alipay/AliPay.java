// Stand-in for Alipay (an outside service that cannot run here): Alipay is not installed, so every payment fails unpaid.
package com.lormedex.ydn.helper.transaction.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lormedex.ydn.helper.transaction.IPayStrategy;
import com.lormedex.ydn.helper.transaction.callback.IPayCallback;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {
    /** Alipay's result status "order failed". */
    public static final int PAY_ERROR = 4000;

    @Override
    public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.failed(PAY_ERROR, "未安装支付宝"));
    }
}
