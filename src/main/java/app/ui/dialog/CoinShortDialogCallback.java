/*
 * Callback pair for a dialog's confirm and cancel actions; each receives that dialog.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface CoinShortDialogCallback {
    /* 确定 */
    void onConfirm(BaseDialog dialog);

    /* 取消 */
    void onCancel(BaseDialog dialog);
}
