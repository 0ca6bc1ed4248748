/*
 * Handles the outcome of a storage-permission request from the essential-apps fragment. Every
 * outcome first hides the permission tip at the top of the attached activity. A full grant then
 * starts downloading the captured AppEntity, and a partial grant shows a toast. A permanent denial
 * shows a toast and opens the permission settings screen.
 */
package app.ui.callback;

import com.lormedex.ydn.entity.AppEntity;
import com.lormedex.ydn.ui.fragment.AppsEssentialFragment;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import org.aspectj.lang.JoinPoint;

import java.util.List;

public class AppsEssentialPermissionListener implements OnPermissionCallback {
    
    public final AppsEssentialFragment fragment;
    public final AppEntity entity;
    
    public AppsEssentialPermissionListener(final AppsEssentialFragment fragment, final AppEntity entity) {
        super();
        this.fragment = fragment;
        this.entity = entity;
    }
    
    @Override
    public void onDenied(final List<String> list, final boolean b) {
        // The tip is hidden before the branch, so it disappears on every denial, not only on a
        // permanent one.
        this.fragment.getAttachActivity().hidePermissionTopTip();
        if (b) {
            this.fragment.toast("被永久拒绝授权，请手动授予权限");
            XXPermissions.startPermissionActivity(this.fragment.getContext(), list);
        }
    }
    
    @Override
    public void onGranted(final List<String> list, final boolean b) {
        this.fragment.getAttachActivity().hidePermissionTopTip();
        if (b) {
            final JoinPoint.StaticPart staticPart = AppsEssentialFragment.buttonClickPoint;
            fragment.startDownload(entity);
        }
        else {
            this.fragment.toast("获取部分权限成功，但部分权限未正常授予");
        }
    }
}
