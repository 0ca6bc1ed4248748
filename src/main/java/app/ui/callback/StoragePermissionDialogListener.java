/*
 * Handles the buttons of the dialog that explains why storage access is needed before a download
 * from the classified-app list. Confirm dismisses the dialog and asks XXPermissions, bound to the
 * fragment's activity, for write and read external storage. It hands the outcome to
 * AppsClassifyPermissionListener with the same AppEntity. Cancel only dismisses, so no download
 * starts.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;
import app.ui.dialog.TextDialogCallback;
import com.hjq.permissions.XXPermissions;
import org.aspectj.lang.JoinPoint;

public class StoragePermissionDialogListener implements TextDialogCallback {
    
    public final AppsClassifyFragment fragment;
    public final AppEntity entity;
    
    public StoragePermissionDialogListener(final AppsClassifyFragment fragment, final AppEntity entity) {
        super();
        this.fragment = fragment;
        this.entity = entity;
    }
    
    @Override
    public void onConfirm(final BaseDialog baseDialog) {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        final JoinPoint.StaticPart staticPart = AppsClassifyFragment.joinPointFactory;
        final FragmentActivity activity = fragment.getActivity();
        final XXPermissions permissions = XXPermissions.with(activity);
        permissions.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        permissions.request(new AppsClassifyPermissionListener(fragment, entity));
    }
    
    @Override
    public void onCancel(final BaseDialog baseDialog) {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }
}
