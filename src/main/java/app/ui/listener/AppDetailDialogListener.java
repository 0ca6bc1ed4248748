/*
 * Handles the two buttons of a text dialog on the app detail screen. Confirm closes the dialog and
 * requests external storage read and write permissions, and PermissionResultListener receives the
 * result. Cancel only closes the dialog.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import app.ui.dialog.TextDialogCallback;
import com.hjq.permissions.XXPermissions;

public class AppDetailDialogListener implements TextDialogCallback {

    public final AppDetailActivity activity;

    public AppDetailDialogListener(AppDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm(BaseDialog dialog) {
        // A null dialog is skipped, but the permission request below still runs.
        if (dialog!=null){
            dialog.dismiss();
        }
        XXPermissions permissionUtils=XXPermissions.with(activity);

        permissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        permissionUtils.request(new PermissionResultListener(activity));
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
