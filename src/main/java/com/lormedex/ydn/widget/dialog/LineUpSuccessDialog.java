/*
 * Tells the user their queue turn has come and starts a countdown, driven by
 * LineUpCountDownListener, as soon as it is built. Cancel only closes this dialog. Confirm stops
 * the timer, closes this dialog, passes the outer LineUpDialog's dialog to its lineUpCallback
 * through onDismiss, and then dismisses the outer dialog. Every dismissal runs
 * CountDownStopListener, which stops a timer that is still running.
 */
package com.lormedex.ydn.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;

import app.ui.dialog.CountDownStopListener;
import app.ui.dialog.LineUpCountDownListener;
import app.ui.dialog.LineUpDialog;
import app.ui.dialog.LineUpCallback;

public final class LineUpSuccessDialog {

public static final class Builder extends BaseDialog.Builder<Builder> {

    public final TextView cancelText;

    public final TextView confirmText;

    public final TextView timerText;

    public LineUpDialog listener;

    /**
     * Set to null once stopped, either by confirm or by CountDownStopListener. The null checks in
     * both places keep stop from being called on a cleared timer.
     */
    public CountDownTimerSupport countDownTimer;

    @SuppressLint("MissingInflatedId")
    public Builder(Context context) {
        super(context);
        setContentView(R.layout.line_up_success_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        cancelText = findViewById(R.id.tv_cancel);
        timerText = findViewById(R.id.tv_time_tips);
        confirmText = findViewById(R.id.tv_confirm);
        addOnDismissListener(new CountDownStopListener(this));
        setOnClickListener(cancelText, confirmText);

        timerText.setText("60秒后自动退出");
        // The total is 60500 ms with 1000 ms ticks, half a second more than the 60 seconds the
        // label shows.
        countDownTimer = new CountDownTimerSupport(60*1000+500, 1000);
        countDownTimer.setOnCountDownTimerListener(new LineUpCountDownListener(this));
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        if (v == cancelText) {
            dismiss();
        } else if (v == confirmText) {
            if (countDownTimer != null) {
                countDownTimer.stop();
                countDownTimer = null;
            }
            // When listener is null, confirm only stops the timer.
            if (listener != null) {
                BaseDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                LineUpDialog lineUpDialog = listener;
                LineUpCallback lineUpListener = lineUpDialog.lineUpCallback;
                if (lineUpListener != null) {
                    lineUpListener.onDismiss(lineUpDialog.getDialog());
                }
                // Closes the outer queue dialog only after its callback has been told.
                listener.dismiss();
            }
        }
    }
}
}
