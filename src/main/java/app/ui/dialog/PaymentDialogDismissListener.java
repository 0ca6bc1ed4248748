/*
 * Cleanup run when a payment dialog closes: it stops the host's countdown if it has one, and in
 * immersive mode hides the status and navigation bars again on the given activity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.base.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;

public final class PaymentDialogDismissListener implements BaseDialog.OnDismissListener {

    public final PaymentDialog host;
    public final boolean immersive;
    /**
     * Must be an Activity whenever immersive is true, because it is cast to one for ImmersionBar.
     */
    public final Context context;

    public PaymentDialogDismissListener(PaymentDialog host,
                              boolean immersive,
                              Context context) {
        this.host = host;
        this.immersive = immersive;
        this.context = context;
    }

    @Override
    public final void onDismiss(BaseDialog dialog) {
        boolean b = this.immersive;
        CountDownTimerSupport support = host.countdownTimer;
        // When the host has no timer, stopping is skipped.
        if (support != null) {
            support.stop();
        }

        if (b) {
            // 隐藏导航栏和状态栏
            ImmersionBar.with((Activity) context)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }
    }
}
