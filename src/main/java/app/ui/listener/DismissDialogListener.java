/*
 * A shared single instance whose dismiss callback closes the dialog it receives; a null dialog is
 * ignored.
 */
package app.ui.listener;

import com.base.BaseDialog;

/**
 *    desc   : Dismiss回调
 */
public final class DismissDialogListener implements BaseDialog.OnDismissListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onDismiss(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
