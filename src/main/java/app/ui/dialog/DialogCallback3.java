/*
 * Declares a single confirm callback that receives the dialog it came from.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface DialogCallback3 {

    void onConfirm(BaseDialog dialog);

}
