/*
 * Handles the choice in the rights dialog. Confirming dismisses the dialog and shows a top tip
 * built from rights_3, rights_2 and the rocket icon. It then asks XXPermissions for storage read,
 * storage write and camera permissions, with results going to RightsPermissionCallback. Cancelling
 * only dismisses the dialog.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.base.BaseDialog;
import com.lormedex.ydn.R;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;

import app.ui.dialog.TextDialogCallback;

public class RightsPermissionDialogListener implements TextDialogCallback {
        public final  RightsProtectionActivity activity;
        public RightsPermissionDialogListener(RightsProtectionActivity activity){
            this.activity = activity;
        }
        @Override
        public void onConfirm(BaseDialog baseDialog) {
            if (baseDialog != null) {
                baseDialog.dismiss();
            }

            String title = activity.getString(R.string.rights_3);
            String decrit = activity.getString(R.string.rights_2);
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.icon_rocket);
            // The tip is shown before the permission request starts.
            activity.showPermissionTopTip(title, decrit, drawable);
            com.hjq.permissions.XXPermissions permissionUtils = com.hjq.permissions.XXPermissions.with(activity);
            permissionUtils.permission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.CAMERA);
            permissionUtils.request(new RightsPermissionCallback(activity));
        }

        @Override
        public void onCancel(BaseDialog baseDialog) {

            if (baseDialog != null) {
                baseDialog.dismiss();
            }

        }
    }
