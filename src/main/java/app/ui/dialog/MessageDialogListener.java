/*
 * Button callbacks for MessageDialog; each receives the underlying BaseDialog to close or inspect.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface MessageDialogListener {
    void onConfirm(BaseDialog dialog);
    void onCancel(BaseDialog dialog);
}
