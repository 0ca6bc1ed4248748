/*
 * Click listener that makes the recently played activity load the page number fixed when the
 * listener was created.
 */
package app.ui.listener;

import android.view.View;

import com.lormedex.ydn.ui.activity.RecentlyPlayedActivity;

public final class RecentlyPlayedClickListener implements View.OnClickListener {
  public final RecentlyPlayedActivity owner;

  public final int page;

  public RecentlyPlayedClickListener(RecentlyPlayedActivity owner, int page) {
    this.owner = owner;
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    RecentlyPlayedActivity activity = owner;
    activity.loadRecentlyPlayed(page);
  }
}
