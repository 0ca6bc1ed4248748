package app.ui.dialog;

import com.base.BaseDialog;

/**
 * 带大小配置的提示弹框回调
 */
public interface SingleCallback {

    /**
     *  点击确定回调
     */
    void onConfirm(BaseDialog dialog);

}
