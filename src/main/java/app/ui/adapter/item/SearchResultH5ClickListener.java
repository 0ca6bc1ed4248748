/*
 * Forwards a click on an H5Game search result to the outer search adapter's listener, with code 3.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.SearchEntity;
import com.lormedex.ydn.ui.adapter.SearchResultAdapter;

import app.ui.listener.SearchResultClickListener;

public final class SearchResultH5ClickListener implements View.OnClickListener {
    public final SearchResultAdapter.H5GameAdapter.H5GameViewHolder holder;
    public final SearchEntity.H5Game entity;

    public SearchResultH5ClickListener(SearchResultAdapter.H5GameAdapter.H5GameViewHolder holder, SearchEntity.H5Game entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The listener sits two levels up, through gameAdapter and then that adapter's adapter
        // field. It must be a SearchResultClickListener; the GG_Game listener uses code 4.
        if (holder.gameAdapter.adapter.listener != null) {
            ((SearchResultClickListener) holder.gameAdapter.adapter.listener).onResultClick(entity, 3);
        }
    }
}
