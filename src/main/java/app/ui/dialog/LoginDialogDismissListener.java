/*
 * When the login dialog is dismissed, hides the soft keyboard by passing the close button and
 * context. It also stops the code countdown timer if one was started, so no further ticks reach
 * the closed dialog.
 */
package app.ui.dialog;

import com.base.BaseDialog;
import com.lormedex.ydn.helper.Utils;
import com.lormedex.ydn.helper.countdown.CountDownTimerSupport;
import com.lormedex.ydn.widget.dialog.LoginDialog;

public final class LoginDialogDismissListener implements BaseDialog.OnDismissListener {
    public final LoginDialog.Builder dialog;

    public LoginDialogDismissListener(LoginDialog.Builder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(BaseDialog baseDialog) {
        Utils.hideSoftInput(this.dialog.closeButton, this.dialog.getContext());
        CountDownTimerSupport timer = dialog.countDownTimer;
        if (timer != null){
            timer.stop();
        }
    }
}
