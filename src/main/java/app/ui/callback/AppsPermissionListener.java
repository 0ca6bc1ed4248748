/*
 * Receives the storage permission result for one app the user asked to download, and starts that
 * download only if every requested permission was granted.
 */
package app.ui.callback;

import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

import java.util.List;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

public class AppsPermissionListener implements OnPermissionCallback {

    public final AppsRecommendFragment fragment;
    /**
     * The app handed to startDownload once the permissions are granted.
     */
    public final AppEntity entity;

    public AppsPermissionListener(AppsRecommendFragment fragment, AppEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // The permission tip at the top of the activity is hidden on both outcomes.
        fragment.getAttachActivity().hidePermissionTopTip();
        // Only a permanent denial gets a toast and the settings screen. An ordinary denial just hides
        // the tip.
        if (never) {
            fragment.toast("被永久拒绝授权，请手动授予权限");
            XXPermissions.startPermissionActivity(fragment.getContext(), permissions);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        fragment.getAttachActivity().hidePermissionTopTip();
        // A partial grant does not download anything; it only shows a toast.
        if (all) {
            fragment.startDownload(entity);
        } else {
            fragment.toast("获取部分权限成功，但部分权限未正常授予");
        }
    }
}
