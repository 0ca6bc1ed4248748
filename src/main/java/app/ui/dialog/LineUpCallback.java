/*
 * Pair of callbacks, told when a dialog is shown and when it is dismissed.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface LineUpCallback {

    void onShow(BaseDialog dialog);

    void onDismiss(BaseDialog dialog);
}
