/*
 * Click handler for a ranking row that forwards its entry to the adapter's RankingCallback; with
 * no callback set, the click does nothing.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.GameRankingEntity;
import com.lormedex.ydn.ui.adapter.GameRankingAdapter;

public final class GameRankingClickListener implements View.OnClickListener {
    public final GameRankingAdapter.RankingViewHolder holder;
    /**
     * The entity is fixed at construction, so the callback receives the entry the row was bound
     * with.
     */
    public final GameRankingEntity ranking;

    public GameRankingClickListener(GameRankingAdapter.RankingViewHolder holder, GameRankingEntity ranking) {
        this.holder = holder;
        this.ranking = ranking;
    }

    @Override
    public final void onClick(View it) {
        GameRankingAdapter.RankingCallback listener = holder.adapter.callback;
        if (listener != null) {
            listener.onRankingClick(ranking);

        }
    }
}
