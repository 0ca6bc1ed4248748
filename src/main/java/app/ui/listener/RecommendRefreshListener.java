package app.ui.listener;

import com.lormedex.ydn.ui.activity.RecommendActivity;

import l.d0.a.b.d.c.f_2;
import l.d0.a.b.d.f.e_2;

/**
 * Pull-to-refresh callback for the recommend list; calls requestData(2), whereas the click
 * listeners pass 1.
 */
public final class RecommendRefreshListener implements e_2 {

    public final RecommendActivity activity;

    public RecommendRefreshListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(f_2 refreshLayout) {
        activity.requestData(2);
    }
}
