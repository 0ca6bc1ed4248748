package app.ui.listener;

import com.lormedex.ydn.ui.activity.RecentlyPlayedActivity;

import l.d0.a.b.d.c.f_2;
import l.d0.a.b.d.f.e_2;

/**
 * Refresh callback. The layout argument is ignored, and the list reloads with 2 passed to
 * loadRecentlyPlayed.
 */
public final class RecentlyPlayedRefreshListener implements e_2 {
    public final RecentlyPlayedActivity activity;

    public RecentlyPlayedRefreshListener(RecentlyPlayedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(f_2 refreshLayout) {
        this.activity.loadRecentlyPlayed(2);
    }
}
