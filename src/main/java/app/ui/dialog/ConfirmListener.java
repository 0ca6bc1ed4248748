/*
 * Confirm callback whose cancel action, by default, passes itself and the dialog to
 * DialogUtils.apply.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface ConfirmListener {
    /* 确定 */
    void onConfirm(BaseDialog dialog);

    /* 取消 */
    default void onCancel(BaseDialog dialog) {
        DialogUtils.apply(this, dialog);
    }
}
