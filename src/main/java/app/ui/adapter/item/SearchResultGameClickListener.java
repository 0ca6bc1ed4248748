/*
 * Forwards a click on a GG_Game search result to the outer search adapter's listener, with code 4.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.ui.adapter.SearchResultAdapter;

import app.ui.listener.SearchResultClickListener;

public final class SearchResultGameClickListener implements View.OnClickListener {
    public final SearchResultAdapter.GGGameAdapter.GGGameViewHolder holder;
    public final SearchEntity.GG_Game entity;

    public SearchResultGameClickListener(SearchResultAdapter.GGGameAdapter.GGGameViewHolder holder, SearchEntity.GG_Game entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The listener sits two levels up, through gameAdapter and then that adapter's adapter
        // field. It must be a SearchResultClickListener; the H5 listener uses code 3.
        if (holder.gameAdapter.adapter.listener != null) {
            ((SearchResultClickListener) holder.gameAdapter.adapter.listener).onResultClick(entity, 4);
        }
    }
}
