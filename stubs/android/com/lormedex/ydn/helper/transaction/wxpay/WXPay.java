// Stand-in for WeChat Pay (an outside service that cannot run here): WeChat is not installed, so every payment fails unpaid.
package com.lormedex.ydn.helper.transaction.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lormedex.ydn.helper.transaction.IPayStrategy;
import com.lormedex.ydn.helper.transaction.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    /** Error code for "WeChat is not installed". */
    public static final int WECHAT_NOT_INSTALLED_ERR = -1;
    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.failed(WECHAT_NOT_INSTALLED_ERR, "未安装微信"));
    }
}
