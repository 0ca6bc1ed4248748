/*
 * When run, hides the activity's dialog if one is showing, then calls ActivityManager's
 * finishAllActivities to close the app's screens.
 */
package app.weldavo;

import com.lormedex.ydn.helper.ActivityManager;
import com.lormedex.ydn.ui.MainActivity;

public final class ExitAppTask implements Runnable {
    public final MainActivity activity;

    public ExitAppTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isShowDialog()) {
            activity.hideDialog();
        }
        ActivityManager.getInstance().finishAllActivities();
    }
}
