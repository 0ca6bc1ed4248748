/*
 * Receives the result of the storage-permission request made by StoragePermissionDialogListener
 * for the classified-app list. A full grant starts downloading the captured AppEntity through the
 * fragment. A partial grant only shows a toast. A permanent denial shows a toast and opens the
 * permission settings for the denied permissions, while an ordinary denial does nothing.
 */
package app.ui.callback;

import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.fragment.AppsClassifyFragment;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import org.aspectj.lang.JoinPoint;

import java.util.List;

public class AppsClassifyPermissionListener implements OnPermissionCallback {
    
    public final AppsClassifyFragment fragment;
    public final AppEntity entity;
    
    public AppsClassifyPermissionListener(final AppsClassifyFragment fragment, final AppEntity entity) {
        super();
        this.fragment = fragment;
        this.entity = entity;
    }
    
    @Override
    public void onDenied(final List<String> list, final boolean b) {
        if (b) {
            this.fragment.toast("被永久拒绝授权，请手动授予权限");
            XXPermissions.startPermissionActivity(this.fragment.getContext(), list);
        }
    }
    
    @Override
    public void onGranted(final List<String> list, final boolean b) {
        if (b) {
            final JoinPoint.StaticPart staticPart = AppsClassifyFragment.joinPointFactory;
            fragment.downloadApp(entity);
        }
        else {
            this.fragment.toast("获取部分权限成功，但部分权限未正常授予");
        }
    }
}
