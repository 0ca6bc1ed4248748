/*
 * Reports the result of a peripheral repair on GamePlayActivity. It closes waitDialog when that
 * field is set, toasts success or failure, and then hands the same list to updateDeviceNames.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.ui.activity.GamePlayActivity;

import java.util.List;

public final class ExternalRepairResultTask implements Runnable {
    public final GamePlayActivity activity;
    public final List list;

    public ExternalRepairResultTask(GamePlayActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        BaseDialog baseDialog = activity.waitDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        // An empty list means failure, but it is still passed to updateDeviceNames.
        activity.toast(list.isEmpty() ? "外设检修失败，请重新连接外设" : "外设检修成功");
        activity.updateDeviceNames(list);
    }
}
