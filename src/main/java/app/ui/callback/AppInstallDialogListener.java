/*
 * Handles the two buttons of a text dialog shown for an app in the recommend fragment. Confirm
 * closes the dialog, shows a permission tip at the top of the attached activity, then asks for
 * external storage write and read permission; the result goes to an AppsPermissionListener built
 * from the same fragment and app entity. Cancel only closes the dialog.
 */
package app.ui.callback;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.fragment.AppsRecommendFragment;

import app.ui.dialog.TextDialogCallback;
import androidx.core.content.ContextCompat;

public class AppInstallDialogListener implements TextDialogCallback {
    public final AppsRecommendFragment fragment;
    public final AppEntity entity;

    public AppInstallDialogListener(AppsRecommendFragment fragment, AppEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // Both handlers accept a null dialog and then skip the dismiss.
        if (dialog != null) {
            dialog.dismiss();
        }

        // show the permission tip, then request storage permissions
        String title = fragment.getString(2131755124);
        String content = fragment.getString(2131755123);
        fragment.getAttachActivity().showPermissionTopTip(title, content, ContextCompat.getDrawable(fragment.getAttachActivity(), 2131165559));
        com.hjq.permissions.XXPermissions permissionUtils = com.hjq.permissions.XXPermissions.with(fragment.getActivity());
        permissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        permissionUtils.request(new AppsPermissionListener(fragment, entity));
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
