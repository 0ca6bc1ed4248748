package app.ui.dialog;

import com.base.BaseDialog;

/**
 * 文本提示框回调
 */
public interface TextDialogCallback {

    /**
     *  点击确定回调
     */
    void onConfirm(BaseDialog dialog);

    /**
     *  点击取消回调
     */
    void onCancel(BaseDialog dialog);
}
