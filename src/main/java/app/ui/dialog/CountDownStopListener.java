package app.ui.dialog;

import com.base.BaseDialog;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.widget.dialog.LineUpSuccessDialog;

/**
 * 排队成功弹框关闭时停止倒计时，倒计时结束后不再回调已关闭的弹框
 */
public final class CountDownStopListener implements BaseDialog.OnDismissListener {
    public final LineUpSuccessDialog.Builder builder;

    public CountDownStopListener(LineUpSuccessDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onDismiss(BaseDialog baseDialog) {
        // The confirm button stops and clears the timer itself, so it may already be null.
        CountDownTimerSupport countDownTimer = builder.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.stop();
            builder.countDownTimer = null;
        }
    }
}
