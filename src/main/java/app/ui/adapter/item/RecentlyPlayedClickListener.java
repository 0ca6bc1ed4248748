/*
 * Opens the cloud game detail screen for a recently played entry, passing its game id and type,
 * with the context taken from the fragment of the adapter's option listener.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.RecentlyPlayedEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.adapter.RecentlyPlayedAdapter;


public final class RecentlyPlayedClickListener implements View.OnClickListener {
    public final RecentlyPlayedAdapter.RecentlyPlayedViewHolder holder;
    /**
     * Its game id and type go to the detail screen unchanged.
     */
    public final RecentlyPlayedEntity entity;

    public RecentlyPlayedClickListener(RecentlyPlayedAdapter.RecentlyPlayedViewHolder recentlyPlayedViewHolder, RecentlyPlayedEntity recentlyPlayedEntity) {
        this.holder = recentlyPlayedViewHolder;
        this.entity = recentlyPlayedEntity;
    }

    @Override
    public final void onClick(View view) {
        RecentlyPlayedAdapter.RecentlyPlayedOptionCallback listener = holder.adapter.optionListener;
        // The listener must be an app.ui.callback.RecentlyPlayedClickListener. The entity and fragment are used without
        // a null check.
        if (listener != null) {
            // Reached only when an option listener is set; otherwise the tap is ignored. A
            // listener of another type throws ClassCastException.
            CloudGameDetailActivity.start(((app.ui.callback.RecentlyPlayedClickListener) listener).fragment.getContext(),
                    entity.getGame_id(), entity.getType());
        }
    }
}
