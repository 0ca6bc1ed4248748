/*
 * Reacts to package install or removal events for the download manager screen. It refreshes the
 * installed-package list and then reloads the task list. The package name and event kind are not
 * consulted, so every event triggers the same full refresh.
 */
package app.ui.listener;

import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;

import app.receiver.PackageChangeReceiver;

    public final class DownloadManageInstallListener implements PackageChangeReceiver.PackageChangeListener {
        public final DownloadManageActivity activity;

        public DownloadManageInstallListener(DownloadManageActivity activity) {
            this.activity = activity;
        }
        @Override
        public final void onPackageEvent(String packageName, String event) {
            DownloadManageActivity activity = this.activity;

            // The installed-package list is queried before the task reload.
            CommonDataHelper.getInstance().getInstallPackageList(activity);
            // A failure in loadTasks is printed and swallowed, so it never propagates out of the
            // package-change callback.
            try {
                activity.loadTasks();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
