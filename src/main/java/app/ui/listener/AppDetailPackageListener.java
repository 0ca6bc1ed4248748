/*
 * Reacts to a package change by reloading the installed-package list through CommonDataHelper and
 * then asking the app detail activity to refresh its install state.
 */
package app.ui.listener;

import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import app.receiver.PackageChangeReceiver;

/** Package-change listener that refreshes the app detail action state. */
public final class AppDetailPackageListener implements PackageChangeReceiver.PackageChangeListener {
  public final AppDetailActivity activity;

  public AppDetailPackageListener(AppDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPackageEvent(String packageName, String action) {
    AppDetailActivity a = activity;
    // The list is reloaded before the refresh so that refreshInstallState(true) sees the change
    // just reported; packageName and action are not used.
    CommonDataHelper.getInstance().getInstallPackageList(a);
    a.refreshInstallState(true);
  }
}
