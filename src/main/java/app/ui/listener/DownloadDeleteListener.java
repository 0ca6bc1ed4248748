/*
 * Confirm handler for deleting a download task. It stops and cancels the task by id through the
 * activity's cacheHelper, removes it from the list adapter and refreshes the count label. Cancel
 * only closes the dialog.
 */
package app.ui.listener;

import com.arialyy.aria.core.download.DownloadEntity;
import com.base.BaseDialog;
import com.lormedex.ydn.ui.activity.DownloadManageActivity;

import app.ui.dialog.MessageDialogListener;

public class DownloadDeleteListener implements MessageDialogListener {

	public final DownloadManageActivity activity;
	public final DownloadEntity entity;

	public DownloadDeleteListener(DownloadManageActivity activity, DownloadEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onConfirm(BaseDialog dialog) {
		activity.cacheHelper.stop(entity.getId());
		activity.cacheHelper.cancel(entity.getId(), true);
		// Any exception from the list update is printed and swallowed, so the dialog below still
		// closes.
		try {
			activity.downloadAdapter.removeItem(entity);
			activity.cacheHelper.getTaskList();
			int num = activity.downloadAdapter == null ? 0 : activity.downloadAdapter.getCount();
			// With three tasks left the label reads 正在安装（3）.
			activity.tv_num.setText("正在安装（" + num + "）");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (dialog != null) dialog.dismiss();
	}

	@Override
	public void onCancel(BaseDialog dialog) {
		if (dialog != null) dialog.dismiss();
	}
}
