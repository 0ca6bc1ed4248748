/*
 * Confirm/cancel callback for a dialog in AppDetailActivity. Confirming closes the dialog, shows a
 * permission tip and asks for external storage read and write access. The outcome goes to
 * AppDetailPermissionListener together with the AppEntity given at construction. Cancelling only
 * closes the dialog.
 */
package app.ui.listener;

import androidx.core.content.ContextCompat;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.activity.AppDetailActivity;

import app.ui.dialog.TextDialogCallback;
import com.hjq.permissions.XXPermissions;

public class AppDownloadPermissionListener implements TextDialogCallback {

    public final AppDetailActivity activity;
    public final AppEntity entity;

    public AppDownloadPermissionListener(AppDetailActivity activity, AppEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        if (dialog != null)
            dialog.dismiss();

        // The tip's title, body and icon are looked up by numeric resource id, and the tip is
        // shown before the permission request starts.
        activity.showPermissionTopTip(activity.getString(2131755124),
                activity.getString(2131755123),
                ContextCompat.getDrawable(activity, 2131165559));
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        permissionRequest.request(new AppDetailPermissionListener(activity, entity));
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

}
