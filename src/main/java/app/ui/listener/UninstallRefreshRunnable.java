/*
 * Refreshes the uninstall manager after the installed apps are reloaded. The delete button shows
 * the count of chosen items and the title bar's right button is reset to its select-all text. A
 * failure while loading is printed and the labels are still updated.
 */
package app.ui.listener;

import com.lormedex.ydn.entity.UnInstallEntity;
import com.lormedex.ydn.ui.activity.UninstallManagerActivity;

import java.util.ArrayList;

import app.util.text.TextHelper;

public final class UninstallRefreshRunnable implements Runnable {

	private final UninstallManagerActivity activity;

	public UninstallRefreshRunnable(UninstallManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.loadInstalledApps();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The cast requires getChosenItems to return an ArrayList.
		ArrayList<UnInstallEntity> list = (ArrayList<UnInstallEntity>) activity.getChosenItems();
		if (list.size() == 0) {
			activity.tv_del.setText("卸载");
		} else {
			// With three chosen items the button reads 卸载（3）个; with none it reads 卸载.
			activity.tv_del.setText(TextHelper.newBuilderOf("卸载（").append(list.size()).append("）个").toString());
		}
		activity.titlebar.rightView.setText("全选");
	}
}
