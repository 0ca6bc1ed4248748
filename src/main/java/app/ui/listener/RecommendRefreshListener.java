/*
 * Pull-to-refresh handler for the recommend screen. It calls requestData(2), whereas the reload
 * and retry click handlers call requestData(1).
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RecommendActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RecommendRefreshListener implements OnRefreshListener {

    public final RecommendActivity activity;

    public RecommendRefreshListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The refresh layout argument is not consulted; the activity's request handles the
        // refresh.
        activity.requestData(2);
    }
}
