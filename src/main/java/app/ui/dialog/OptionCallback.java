/*
 * Confirm and cancel callbacks, each given the BaseDialog involved.
 */
package app.ui.dialog;

import com.base.BaseDialog;

/**
 * 弹框回调
 */
public interface OptionCallback {
    void onConfirm(BaseDialog dialog);

    void onCancel(BaseDialog dialog);
}
