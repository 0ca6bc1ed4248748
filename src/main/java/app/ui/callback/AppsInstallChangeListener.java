/*
 * Reacts to every package change, whatever its package name or action, by re-reading the installed
 * package list through CommonDataHelper and then calling the fragment's loadApps with 0 and then
 * 1.
 */
package app.ui.callback;

import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;

import app.receiver.PackageChangeReceiver;

public final class AppsInstallChangeListener implements PackageChangeReceiver.PackageChangeListener  {
    public final AppsEssentialFragment fragment;

    public AppsInstallChangeListener(AppsEssentialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPackageEvent(String packageName, final String action)  {
        // refresh the installed packages, then reload both app lists
        CommonDataHelper.getInstance().getInstallPackageList(fragment.getAttachActivity());

        fragment.loadApps(0);
        fragment.loadApps(1);
    }
}
