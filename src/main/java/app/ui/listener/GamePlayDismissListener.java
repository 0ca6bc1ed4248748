/*
 * A dialog action for GamePlayActivity. It clears the activity's connected flag, dismisses the
 * dialog when one is passed in, and then calls openPayPage.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import app.ui.dialog.DialogCallback;

public final class GamePlayDismissListener implements DialogCallback {
    public final GamePlayActivity activity;

    public GamePlayDismissListener(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(BaseDialog baseDialog) {
        // connected is cleared first, before the dialog closes and openPayPage runs.
        activity.connected = false;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        activity.openPayPage();
    }
}
