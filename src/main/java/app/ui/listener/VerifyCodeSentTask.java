/*
 * A Runnable that, on each run, toasts DestroyVerifyCodeActivity's confirmation that a
 * verification code was sent.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.DestroyVerifyCodeActivity;

public final class VerifyCodeSentTask implements Runnable {
    public final DestroyVerifyCodeActivity activity;

    public VerifyCodeSentTask(DestroyVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.toast("验证码已发送，请查收");
    }
}
