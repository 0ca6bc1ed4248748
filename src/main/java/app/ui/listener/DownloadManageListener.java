package app.ui.listener;

import com.lormedex.ydn.ui.activity.DownloadManageActivity;

import app.ui.dialog.InstallActionListener;

/**
 * Holds the download manage screen for install action callbacks.
 */
public class DownloadManageListener implements InstallActionListener {
	public final DownloadManageActivity activity;

	public DownloadManageListener(DownloadManageActivity activity) {
		this.activity = activity;
	}
}
