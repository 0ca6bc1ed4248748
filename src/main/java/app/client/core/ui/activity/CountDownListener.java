/*
 * Drives the purchase page's payment countdown. Each tick rewrites the remaining-time label, and
 * finishing shows a timeout toast and closes the page. Cancelling does nothing, so the page stays
 * open.
 */
package app.client.core.ui.activity;

import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.countdown.OnCountDownTimerListener;
import com.lormedex.ydn.ui.activity.AccountBuyActivity;

/**
 * 购买页的支付倒计时：每秒显示剩余时间，到时关闭页面
 */
public final class CountDownListener implements OnCountDownTimerListener {

    public final AccountBuyActivity activity;

    public CountDownListener(AccountBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Utils.formatTimeHourMinute formats the raw milliseconds left.
        activity.tv_time.setText("剩余支付时间：" + Utils.formatTimeHourMinute(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        activity.toast("支付超时，请重新下单");
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
