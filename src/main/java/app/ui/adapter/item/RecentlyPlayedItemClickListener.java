/*
 * Hands the recently played entity bound to a row to the adapter's item callback when the row is
 * tapped, and ignores the tap when no callback is set.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.RecentlyPlayedEntity;
import com.lormedex.ydn.ui.adapter.RecentlyPlayedAdapter;

public final class RecentlyPlayedItemClickListener implements View.OnClickListener {
    public final RecentlyPlayedAdapter.RecentlyPlayedViewHolder holder;
    /**
     * Stored at construction, so the callback gets the entity this listener was built with.
     */
    public final RecentlyPlayedEntity entity;

    public RecentlyPlayedItemClickListener(RecentlyPlayedAdapter.RecentlyPlayedViewHolder recentlyPlayedViewHolder, RecentlyPlayedEntity recentlyPlayedEntity) {
        this.holder = recentlyPlayedViewHolder;
        this.entity = recentlyPlayedEntity;
    }

    @Override
    public final void onClick(View view) {
        RecentlyPlayedAdapter.RecentlyPlayedItemCallback listener = holder.adapter.itemCallback;
        if (listener != null) {
            listener.onItemClick(entity);
        }
    }
}
