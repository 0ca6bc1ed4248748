/*
 * Handles taps on the upload image grid of RightsProtectionActivity. A tap on a slot with a path
 * opens the preview over all valid photos at that position. A tap with no path checks the
 * three-photo limit, then opens the photo source dialog when permissions are granted, or else a
 * rationale TextDialog that hands over to RightsPermissionDialogListener.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.lormedex.ydn.ui.activity.ImagePreviewActivity;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;
import com.lormedex.ydn.ui.adapter.UploadImageAdapter;

import com.hjq.permissions.XXPermissions;
import app.ui.dialog.TextDialog;

import java.util.Objects;

public final class ImageUploadListener implements UploadImageAdapter.ImageCallback {
    public final RightsProtectionActivity activity;

    @Override
    public final void onImageClick(String path, int pos) {
        Objects.requireNonNull(activity);
        // An empty or null path is treated as a request to add a photo.
        if (!TextUtils.isEmpty(path)) {
            ImagePreviewActivity.start(activity.getContext(), activity.getValidPhotos(), pos);
            return;
        }
        // No picker is offered once three or more valid photos are present.
        if (activity.getValidPhotos().size() >= 3) {
            activity.toast("最多只能上传3张图片");
            return;
        }
        // isGranted is true only when all three permissions are held; if any one is missing, the
        // rationale dialog is shown.
        boolean request = XXPermissions.isGranted(
activity.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        if (request) {
            activity.showPhotoSourceDialog();
        } else {
            TextDialog dialog = new TextDialog(activity.getContext(), "为了优化您的用户体验，我们需要访问您的相机和相册以便您可以拍摄和上传照片，请允许获取相机相册和存储权限！");
            dialog.listener = new RightsPermissionDialogListener(activity);
            dialog.show();
        }
    }

    public ImageUploadListener(RightsProtectionActivity activity) {
        this.activity = activity;
    }
}
