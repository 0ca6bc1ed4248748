/*
 * Handles the permission dialog shown before posting. Confirm closes it, shows a tip at the top
 * that explains why the permissions are needed, and then requests storage and camera permissions,
 * with PostPermissionListener handling the result. Cancel only closes the dialog.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.base.BaseDialog;
import com.base.R;
import com.lormedex.ydn.ui.activity.PostPostsActivity;

import app.ui.dialog.TextDialogCallback;
import com.hjq.permissions.XXPermissions;

public class PostPermissionDialogListener implements TextDialogCallback {

    public final PostPostsActivity activity;

    public PostPermissionDialogListener(PostPostsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm(BaseDialog dialog) {
        if (dialog!=null){
            dialog.dismiss();
        }
        // The tip text and icon come from resources and appear before the system prompt, so the
        // user sees the reason first.
        String tip= activity.getString(R.string.txt_dialog_video_post_permission_title);
        String sub=activity.getString(R.string.txt_dialog_video_post_permission);
        Drawable icon= ContextCompat.getDrawable(activity, R.drawable.ic_dialog_post_permission);
        activity.showPermissionTopTip(tip,sub,icon);
        XXPermissions permissionUtils=XXPermissions.with(activity);

        // Camera is requested together with both storage permissions in one request.
        permissionUtils.permission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
        );
        permissionUtils.request(new PostPermissionListener(activity));
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        if (dialog!=null){
            dialog.dismiss();
        }
    }
}
