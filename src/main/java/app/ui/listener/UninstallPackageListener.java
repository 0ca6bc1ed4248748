/*
 * On every package event it reloads the installed-package list and then posts an
 * UninstallRefreshRunnable on the activity's handler to run 200 ms later.
 */
package app.ui.listener;

import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.UninstallManagerActivity;

import app.receiver.PackageChangeReceiver;

/** Package-change listener that refreshes uninstall candidates after a delay. */
public final class UninstallPackageListener implements PackageChangeReceiver.PackageChangeListener {
  public final UninstallManagerActivity activity;

  public UninstallPackageListener(UninstallManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPackageEvent(String packageName, String action) {
    UninstallManagerActivity a = activity;
    CommonDataHelper.getInstance().getInstallPackageList(a);
    try {
      // Any exception from posting, such as a NullPointerException from a null handler, is printed
      // and swallowed.
      a.handler.postDelayed(new UninstallRefreshRunnable(a), 200L);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
