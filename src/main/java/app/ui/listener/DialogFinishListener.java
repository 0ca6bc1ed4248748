/*
 * Confirm callback for a dialog opened from a FollowStateListener: confirming dismisses the
 * dialog, then finishes that listener's activity.
 */
package app.ui.listener;

import com.base.BaseDialog;

import app.ui.dialog.ConfirmCallback;

public final class DialogFinishListener implements ConfirmCallback {

    public final FollowStateListener holder;

    public DialogFinishListener(FollowStateListener followStateListener) {
        holder= followStateListener;
    }

    @Override
    public final void onConfirm(BaseDialog re) {
        // A null dialog is tolerated, and the activity is finished either way.
        if (re != null) {
            re.dismiss();
        }
        holder.activity.finish();
    }
}
