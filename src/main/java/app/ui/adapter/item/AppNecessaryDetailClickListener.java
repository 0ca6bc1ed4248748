/*
 * Opens the detail screen for an essential-apps item when its view is clicked. The context comes
 * from the fragment held by the adapter's containerListener.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.AppNecessaryAdapter;

import app.ui.callback.AppNecessaryItemListener;

public final class AppNecessaryDetailClickListener implements View.OnClickListener {
    public final AppNecessaryAdapter.NecessaryViewHolder holder;
    public final long gameId;

    public AppNecessaryDetailClickListener(AppNecessaryAdapter.NecessaryViewHolder holder, long gameId) {
        this.holder = holder;
        this.gameId = gameId;
    }

    @Override
    public void onClick(View v) {
        // Only containerListener is checked here. It must be an AppNecessaryItemListener for the
        // cast to succeed, and when it is null the click is ignored.
        if (holder.adapter.containerListener != null) {
            AppDetailActivity.start(((AppNecessaryItemListener) holder.adapter.containerListener).fragment.getContext(), gameId);
        }
    }
}
