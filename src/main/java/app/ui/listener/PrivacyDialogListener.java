/*
 * Applies the user's choice in the privacy dialog. Agreeing dismisses the dialog, saves the
 * agreement flag in MMKV and starts SDK setup on the splash activity. Declining dismisses the
 * dialog and finishes the activity.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.SplashActivity;

import java.util.Objects;

// 隐私协议相关
public final class PrivacyDialogListener {
    public final  SplashActivity activity;

    public PrivacyDialogListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void onPrivacyDecision(BaseDialog baseDialog, boolean agreed) {
        Objects.requireNonNull(activity);
        if (agreed) {
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
            // The flag is saved before initSdks runs.
            MMKVUtils.get().putBoolean("isAgreeYdnPrivacyProtocol", true);
            activity.initSdks();
            return;
        }
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        activity.finish();
    }
}
