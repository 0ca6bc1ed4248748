/*
 * Single-method callback that receives the dialog when its confirm action fires.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface ConfirmCallback {
    void onConfirm(BaseDialog dialog);
}
