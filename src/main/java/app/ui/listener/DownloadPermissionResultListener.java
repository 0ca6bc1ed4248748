/*
 * Receives the storage permission result for DownloadManageActivity and starts the download of the
 * given AppEntity only when every requested permission was granted.
 */
package app.ui.listener;

import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;

import java.util.List;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

public class DownloadPermissionResultListener implements OnPermissionCallback {

    public final DownloadManageActivity activity;
    public final AppEntity entity;

    public DownloadPermissionResultListener(DownloadManageActivity activity, AppEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // A plain denial does nothing here; only a permanent one shows a toast and sends the user
        // to the app's permission settings.
        if (doNotAskAgain) {
            activity.toast("被永久拒绝授权，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity.getContext(), permissions);
        }
    }

    @Override
    public void onGranted(List<String> granted, boolean allGranted) {
        // Partial grants do not start the download; they only show a toast.
        if (allGranted) {
            activity.startDownload(entity);
        } else {
            activity.toast("获取部分权限成功，但部分权限未正常授予");
        }
    }
}
