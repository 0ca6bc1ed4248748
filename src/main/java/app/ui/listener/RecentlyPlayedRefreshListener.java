/*
 * A pull-to-refresh handler that reloads the recently played list by calling loadRecentlyPlayed
 * with 2. The RefreshLayout passed in is not touched.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RecentlyPlayedActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RecentlyPlayedRefreshListener implements OnRefreshListener {
    public final RecentlyPlayedActivity activity;

    public RecentlyPlayedRefreshListener(RecentlyPlayedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.activity.loadRecentlyPlayed(2);
    }
}
