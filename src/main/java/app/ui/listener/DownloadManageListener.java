/*
 * Holds a DownloadManageActivity reference for an EmptyCallback and declares no methods of its
 * own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.DownloadManageActivity;

import app.ui.dialog.EmptyCallback;

public class DownloadManageListener implements EmptyCallback {
	public final DownloadManageActivity activity;

	public DownloadManageListener(DownloadManageActivity activity) {
		this.activity = activity;
	}
}
