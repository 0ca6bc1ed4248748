/*
 * Handles taps in the post editor's image-upload grid. An empty file path marks the add slot. A
 * tap there is refused once 9 images are selected, opens the photo picker when storage and camera
 * permissions are granted, and otherwise shows a rationale dialog handled by
 * PostPermissionDialogListener. A non-empty path opens a preview of the selected images at the
 * tapped index.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.dialog.TextDialog;
import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.activity.PostPostsActivity;
import com.lormedex.ydn.ui.adapter.UploadImageAdapter;

/**
 *    desc   : 发帖图片点击回调
 */
public final class PostImageClickListener implements UploadImageAdapter.ImageCallback {

    public final PostPostsActivity activity;

    public PostImageClickListener(PostPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageClick(String file, int index) {
        if (TextUtils.isEmpty(file)) {
            // Picking is refused once 9 or more images are selected.
            if (activity.getSelectedImages().size() >= 9) {
                activity.toast("最多只能上传9张图片");
            } else if (com.hjq.permissions.XXPermissions.isGranted(activity.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                activity.showPhotoDialog();
            } else {
                TextDialog dialog = new TextDialog(activity.getContext(),
                        "为了优化您的用户体验，我们需要访问您的相机和相册以便您可以拍摄和上传照片，请允许获取相机相册和存储权限！");
                dialog.listener = new PostPermissionDialogListener(activity);
                dialog.show();
            }
        } else {
            // index is the tapped position in the selected list, so the preview opens on that
            // image.
            ImagePreviewActivity.start(activity.getContext(), activity.getSelectedImages(), index);
        }
    }
}
