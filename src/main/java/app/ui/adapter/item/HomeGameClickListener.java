/*
 * Passes the game entity bound to a home-list row to the adapter's item click listener when the
 * row is tapped.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.HomeGameEntity;

public final class HomeGameClickListener implements View.OnClickListener {
    public final HomeGameAdapter.HomeGameHolder holder;
    public final HomeGameEntity entity;

    public HomeGameClickListener(HomeGameAdapter.HomeGameHolder homeGameHolder, HomeGameEntity gameEntity) {
        this.holder = homeGameHolder;
        this.entity = gameEntity;
    }

    @Override
    public final void onClick(View view) {
        HomeGameAdapter.OnItemClickListener listener = holder.adapter.itemClickListener;
        // With no listener, the tap is dropped; otherwise the stored entity is passed as it is,
        // even if null.
        if (listener != null) {
            listener.onItemClick(entity);
        }
    }
}
