/*
 * Handles the result of a permission request made from the app detail page. A full grant starts
 * downloading the held AppEntity, a partial grant only shows a toast, and a permanent denial opens
 * the system permission screen.
 */
package app.ui.listener;

import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import java.util.List;

/**
 * App详情权限与下载回调监听(权限申请成功后开始下载)
 */
public class AppDetailPermissionListener implements com.hjq.permissions.OnPermissionCallback {

    public final AppDetailActivity activity;
    public final AppEntity entity;

    public AppDetailPermissionListener(AppDetailActivity activity, AppEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            activity.startDownload(entity);
        } else {
            activity.toast("获取部分权限成功，但部分权限未正常授予");
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Only a permanent denial reacts; an ordinary denial does nothing here.
        if (never) {
            activity.toast("被永久拒绝授权，请手动授予权限");
            com.hjq.permissions.XXPermissions.startPermissionActivity(activity.getContext(), permissions);
        }
    }
}
