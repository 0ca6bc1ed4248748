/*
 * Click handler for a game in the YDW section of the search results. It passes the bound
 * SearchEntity.YDWGame to the result adapter's listener, which must be a
 * SearchResultClickListener.
 */
package app.ui.adapter.item;

import android.view.View;

import app.ui.listener.SearchResultClickListener;

import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.ui.adapter.SearchResultAdapter;

public final class SearchYDWGameClickListener implements View.OnClickListener {
    public final SearchResultAdapter.YDWGameAdapter.YDWGameViewHolder holder;
    public final SearchEntity.YDWGame game;

    public SearchYDWGameClickListener(SearchResultAdapter.YDWGameAdapter.YDWGameViewHolder holder, SearchEntity.YDWGame game) {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        SearchResultAdapter.ResultCallback callback = holder.gameAdapter.resultAdapter.listener;
        // The listener is reached through the nested game adapter's resultAdapter. The fixed value
        // 1 goes with the game, where the SY section passes 2.
        if (callback != null) {
            ((SearchResultClickListener) callback).onResultClick(game, 1);
        }
    }
}
