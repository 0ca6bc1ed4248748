package app.ui.dialog;

import com.base.BaseDialog;

/**
 * Notified when a dialog is shown and when it is dismissed.
 */
public interface DialogCallback4 {

    void onShow(BaseDialog dialog);

    void onDismiss(BaseDialog dialog);
}
