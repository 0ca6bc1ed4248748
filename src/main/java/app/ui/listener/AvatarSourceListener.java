/*
 * Routes the avatar-source choice from a list dialog by item id. When the permissions for that
 * choice are already held it calls choosePhoto at once; otherwise it shows an explanation
 * TextDialog whose listener carries the flow on. The choice dialog is closed in every case.
 */
package app.ui.listener;

import com.base.BaseDialog;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;

import app.ui.dialog.ItemSelectListener;
import app.ui.dialog.TextDialog;

/**
 * 选择头像来源，调用相机或相册授权
 */
public final class AvatarSourceListener implements ItemSelectListener {
	public final PersonInfoActivity activity;

	public AvatarSourceListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(BaseDialog dialog, CommonItemEntity data) {
		int id = data.getId();
		// Id 1 needs only the two storage permissions and calls choosePhoto with false.
		if (1 == id) {
			if (com.hjq.permissions.XXPermissions.isGranted(activity.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
				activity.choosePhoto(false);
			} else {
				TextDialog dialog1 = new TextDialog(activity.getContext(), "为了优化您的用户体验，我们需要访问您的相册以便您可以上传照片更新头像，请允许获取相册和存储权限！");
				dialog1.listener = new PersonInfoDisableListener(activity);
				dialog1.show();
			}
		} else if (2 == id) {
			// Id 2 also requires CAMERA and calls choosePhoto with true; any other id does nothing
			// except close the dialog.
			if (com.hjq.permissions.XXPermissions.isGranted(activity.getContext(),
					"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
				activity.choosePhoto(true);
			} else {
				TextDialog dialog1 = new TextDialog(activity.getContext(), "为了优化您的用户体验，我们需要访问您的相机和相册以便您可以拍摄和上传照片更新头像，请允许获取相机相册和存储权限！");
				dialog1.listener = new PersonInfoEnableListener(activity);
				dialog1.show();
			}
		}
		if (dialog != null) dialog.dismiss();
	}
}
