/*
 * Acts on the storage permission request made from the app detail dialog.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.AppDetailActivity;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class PermissionResultListener implements OnPermissionCallback {
    public final AppDetailActivity activity;

    public PermissionResultListener(AppDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {

        // The download starts only when every requested permission was granted; a partial grant
        // only shows a message.
        if (all) {

            activity.startDownloadButtonJoinPoint();

        } else {

            activity.toast("获取部分权限成功，但部分权限未正常授予");

        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

        // Only a permanent denial shows the hint and opens the settings page; any other denial
        // does nothing.
        if (never) {

            activity.toast("被永久拒绝授权，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity.getContext(), permissions);


        }
    }
}
