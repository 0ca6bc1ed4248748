/*
 * Click handler for a game in the SY section of the search results. It passes the bound
 * SearchEntity.SYGame to the result adapter's listener, which must be a SearchResultClickListener.
 */
package app.ui.adapter.item;

import android.view.View;

import app.ui.listener.SearchResultClickListener;

import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.ui.adapter.SearchResultAdapter;

public final class SearchSYGameClickListener implements View.OnClickListener {
    public final SearchResultAdapter.SYGameAdapter.SYGameViewHolder holder;
    public final SearchEntity.SYGame game;

    public SearchSYGameClickListener(SearchResultAdapter.SYGameAdapter.SYGameViewHolder holder, SearchEntity.SYGame game) {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        SearchResultAdapter.ResultCallback callback = holder.gameAdapter.resultAdapter.listener;
        // The fixed value 2 goes with the game, where the YDW section passes 1. A null listener
        // drops the click.
        if (callback != null) {
            ((SearchResultClickListener) callback).onResultClick(game, 2);
        }
    }
}
