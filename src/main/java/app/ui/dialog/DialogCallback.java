/*
 * Single-method callback that receives the dialog on which an action happened.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface DialogCallback {

    void onAction(BaseDialog dialog);
}
