/*
 * Holds the app detail activity for the image adapter's item callback; only that reference is
 * stored here.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.AppImageAdapter;

public final class AppDetailImageListener implements AppImageAdapter.OnImageItemListener {
	public final AppDetailActivity activity;

	public AppDetailImageListener(AppDetailActivity activity) {
		this.activity = activity;
	}
}
