/*
 * Permission result handler for PostPostsActivity; the photo dialog opens only when every
 * requested permission is granted.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.PostPostsActivity;

import java.util.List;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

public class PostPermissionListener implements OnPermissionCallback {

    public final PostPostsActivity activity;

    public PostPermissionListener(PostPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // Plain denials are ignored; a permanent denial shows a toast and opens the app's
        // permission settings.
        if (doNotAskAgain) {
            activity.toast("被永久拒绝授权，请手动授予权限");
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity.getContext(), permissions);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            //直接显示dialog
            activity.showPhotoDialog();
        } else {
            // A partial grant leaves the photo dialog closed and only shows a toast.
            activity.toast("获取部分权限成功，但部分权限未正常授予");
        }
    }
}
