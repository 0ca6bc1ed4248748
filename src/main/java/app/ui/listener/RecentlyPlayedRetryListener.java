/*
 * Retry click handler that reloads the recently played list for the position given at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.RecentlyPlayedActivity;

public final class RecentlyPlayedRetryListener implements View.OnClickListener {

	private final RecentlyPlayedActivity holder;
	private final int position;

	public RecentlyPlayedRetryListener(RecentlyPlayedActivity holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		RecentlyPlayedActivity activity = holder;
		// Every click repeats the same position, as the field cannot change after construction.
		activity.loadRecentlyPlayed(position);
	}
}
