/*
 * Holds one static apply method that takes a ConfirmListener and a BaseDialog.
 */
package app.ui.dialog;

import com.base.BaseDialog;

public final class DialogUtils {

    public static void apply(ConfirmListener listener, BaseDialog dialog){
        // 空实现
    }
}
