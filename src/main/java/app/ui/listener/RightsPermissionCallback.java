/*
 * Handles the permission result on the rights screen. If every permission is granted, the photo
 * source dialog opens. A partial grant toasts a warning. A permanent denial opens the settings
 * page for those permissions.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

import java.util.List;

public class RightsPermissionCallback implements com.hjq.permissions.OnPermissionCallback {
  public final RightsProtectionActivity activity;

  public RightsPermissionCallback(RightsProtectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDenied(List<String> permissions, boolean never) {
    // A denial that is not permanent does nothing.
    if (never) {
      activity.toast("被永久拒绝授权，请手动授予权限");
      com.hjq.permissions.XXPermissions.startPermissionActivity(activity.getContext(), permissions);
    }
  }

  @Override
  public void onGranted(List<String> permissions, boolean all) {
    if (all) {
      activity.showPhotoSourceDialog();
    } else {
      activity.toast("获取部分权限成功，但部分权限未正常授予");
    }
  }
}
