/*
 * On confirm, dismisses the dialog if one is given, then finishes the activity of the game detail
 * listener's fragment, so the screen closes even with a null dialog.
 */
package app.ui.callback;

import com.base.BaseDialog;
import app.ui.dialog.ConfirmCallback;

public final class ExitDialogListener implements ConfirmCallback {

    public final GameDetailHttpListener host;

    public ExitDialogListener(GameDetailHttpListener host) {
        this.host = host;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        host.fragment.getAttachActivity().finish();
    }

}
