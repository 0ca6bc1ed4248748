/*
 * Reacts to a package change event by reloading the installed-package list and then both recommend
 * lists.
 */
package app.ui.callback;

import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

import java.util.Objects;

import app.receiver.PackageChangeReceiver;

public final class AppsInstallListener implements PackageChangeReceiver.PackageChangeListener {
    public final AppsRecommendFragment fragment;

    @Override
    public final void onPackageEvent(String action, String packageName) {
        AppsRecommendFragment appsRecommendFragment = fragment;
        Objects.requireNonNull(appsRecommendFragment);
        // The same refresh runs whatever action or package arrives: the installed list is reloaded
        // first, then loadRecommendApps is called with 1 and then with 2.
        CommonDataHelper.getInstance().getInstallPackageList(appsRecommendFragment.getAttachActivity());
        appsRecommendFragment.loadRecommendApps(1);
        appsRecommendFragment.loadRecommendApps(2);
    }

    public AppsInstallListener(AppsRecommendFragment appsRecommendFragment) {
        this.fragment = appsRecommendFragment;
    }
}
