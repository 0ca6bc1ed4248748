/*
 * Confirm action for an easy-play dialog. It clears the activity's termWarningPending flag,
 * dismisses the dialog when one is given, hides the left control panel and closes the remote
 * session.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.ui.activity.EasyPlayActivity;

import app.ui.dialog.DialogCallback;

public final class EasyPlayConfirmListener implements DialogCallback {

    public final EasyPlayActivity activity;

    public EasyPlayConfirmListener(EasyPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(BaseDialog dialog) {
        activity.termWarningPending = false;
        // A null dialog is tolerated; the panel is hidden and the session closed either way.
        if (dialog != null) dialog.dismiss();
        activity.hideLeftControlPanel();
        activity.closeRemoteSession();
    }
}
