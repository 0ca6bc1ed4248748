/*
 * Holds the uninstall manager activity for UnInstallManagerAdapter callbacks; it overrides no
 * methods, so the interface's default methods handle each callback.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.UninstallManagerActivity;
import com.lormedex.ydn.ui.adapter.UnInstallManagerAdapter;

/** Adapter callbacks for uninstall candidate actions. */
public final class UnInstallManagerItemListener implements UnInstallManagerAdapter.UninstallCallback {
  public final UninstallManagerActivity activity;

  public UnInstallManagerItemListener(UninstallManagerActivity activity) {
    this.activity = activity;
  }
}
