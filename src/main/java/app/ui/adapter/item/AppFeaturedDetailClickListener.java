/*
 * Opens the detail screen for a featured item when its view is clicked. The context comes from the
 * fragment held by the click listener that is stored on the holder's adapter.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.AppFeaturedAdapter;

import app.ui.callback.AppFeaturedClickListener;

public final class AppFeaturedDetailClickListener implements View.OnClickListener {
    public final AppFeaturedAdapter.FeaturedViewHolder holder;
    public final long gameId;

    public AppFeaturedDetailClickListener(AppFeaturedAdapter.FeaturedViewHolder holder, long gameId) {
        this.holder = holder;
        this.gameId = gameId;
    }

    @Override
    public void onClick(View v) {
        // The adapter's clickListener must be an AppFeaturedClickListener for the cast below to
        // succeed. When it is null, the click does nothing.
        if (holder.adapter.clickListener != null) {
            AppDetailActivity.start(((AppFeaturedClickListener) holder.adapter.clickListener).fragment.getContext(), gameId);
        }
    }
}
