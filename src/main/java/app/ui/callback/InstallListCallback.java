/*
 * Reacts to a package change by refreshing the cached list of installed packages, then reloading
 * the fragment's app list with mode 1. The package name and event type are not looked at, so every
 * event triggers the same refresh.
 */
package app.ui.callback;

import app.receiver.PackageChangeReceiver;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;

import java.util.Objects;

/** 应用列表刷新回调监听器 */
public final
class InstallListCallback
        implements PackageChangeReceiver.PackageChangeListener
{

    /** {@link AppsClassifyFragment} */
    public final AppsClassifyFragment fragment;

    public
    InstallListCallback(AppsClassifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final
    void onPackageEvent(
                        String packageName,
            String eventType
    )
    {
        Objects.requireNonNull(fragment);
        // 更新安装列表
        CommonDataHelper.getInstance().getInstallPackageList(fragment.getAttachActivity());
        // 更新数据
        fragment.loadData(1);
    }
}
