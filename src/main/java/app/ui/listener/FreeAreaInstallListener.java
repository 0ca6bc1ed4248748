/*
 * Reacts to any package change, whatever the package name or action, by refreshing the installed
 * package list through CommonDataHelper and then calling requestFreeZone on FreeAreaActivity.
 */
package app.ui.listener;

import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import java.util.Objects;

import app.receiver.PackageChangeReceiver;

public final class FreeAreaInstallListener implements PackageChangeReceiver.PackageChangeListener {
    public final FreeAreaActivity activity;

    @Override
    public final void onPackageEvent(String packageName, String action) {
        Objects.requireNonNull(activity);
        CommonDataHelper.getInstance().getInstallPackageList(activity);
        activity.requestFreeZone();
    }

    public FreeAreaInstallListener(FreeAreaActivity activity) {
        this.activity = activity;
    }
}
