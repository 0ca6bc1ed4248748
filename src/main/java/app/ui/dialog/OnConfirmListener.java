/*
 * Receives the dialog and the non-empty name confirmed in InputConfigDialog.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface OnConfirmListener {

    /**
     * 点击确定
     */
    void onConfirm(BaseDialog dialog, String name);
}
