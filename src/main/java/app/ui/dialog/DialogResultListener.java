/*
 * Callback contract that reports a finished dialog together with a result string and an error
 * code.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public interface DialogResultListener {
    /**
     * 结果回调
     *
     * @param dialog       弹窗对象
     */
    void onResult(BaseDialog dialog, String data, int errorCode);
}
