package app.ui.dialog;

import com.base.BaseDialog;

/**
 * Stops the queue polling once the line-up dialog is gone.
 */
public final class CloseOnDismissListener implements BaseDialog.OnDismissListener {

    public final LineUpDialog dialog;

    public CloseOnDismissListener(LineUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(BaseDialog baseDialog) {
        dialog.cancelTimer();
    }
}
