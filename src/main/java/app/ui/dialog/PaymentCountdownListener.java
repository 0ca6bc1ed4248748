/*
 * Timer listener for PaymentDialog. Each tick writes the remaining time into the dialog's
 * countdownText. Finishing dismisses the dialog. Cancel does nothing.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.base.BaseDialog;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.countdown.OnCountDownTimerListener;

/**
 * 支付倒计时
 */
public class PaymentCountdownListener implements OnCountDownTimerListener {
    public final PaymentDialog dialog;

    public PaymentCountdownListener(PaymentDialog paymentDialog) {
        dialog = paymentDialog;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {
        // Dismisses only when the dialog has been created, so a timer that ends before the builder
        // made its dialog does nothing.
        BaseDialog slideDialog = dialog.getDialog();
        if (slideDialog != null) dialog.dismiss();
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onTick(long l) {
        // The remaining milliseconds are formatted by Utils.formatTimeHourMinute before the prefix
        // is added.
        String s = Utils.formatTimeHourMinute(l);
        TextView tv = dialog.countdownText;
        if (tv != null) {
            tv.setText("剩余支付时间：" + s);
        }
    }
}
