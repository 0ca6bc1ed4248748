/*
 * Carries the recommend activity for its adapter and defines no item behavior of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RecommendActivity;
import com.lormedex.ydn.ui.adapter.GameRecommendAdapter;

public final class RecommendAdapterListener implements GameRecommendAdapter.GameRecommendItemListener{
    public final RecommendActivity activity;

    public RecommendAdapterListener(RecommendActivity activity) {
        this.activity = activity;
    }
}
