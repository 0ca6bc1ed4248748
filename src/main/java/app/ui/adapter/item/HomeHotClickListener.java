/*
 * Opens the cloud game detail screen for a tapped hot-list game, taking the context from the
 * fragment held by the adapter's listener.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormedex.ydn.entity.HomeGameEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.adapter.HomeHotAdapter;

import java.util.Objects;

import app.ui.callback.HomeHotListener;

public final class HomeHotClickListener implements View.OnClickListener {
    public final HomeHotAdapter.HomeHotViewHolder holder;
    public final HomeGameEntity entity;

    public HomeHotClickListener(HomeHotAdapter.HomeHotViewHolder homeHotViewHolder, HomeGameEntity gameEntity) {
        this.holder = homeHotViewHolder;
        this.entity = gameEntity;
    }

    @Override
    public final void onClick(View view) {
        HomeHotAdapter.HomeHotItemListener listener = holder.adapter.listener;
        if (listener != null) {
            // The listener must be a HomeHotListener, or ClassCastException is thrown, and its
            // fragment must be set, or requireNonNull throws.
            Fragment fragment = ((HomeHotListener) listener).fragment;
            Objects.requireNonNull(fragment);
            // A null entity opens nothing. The game id becomes a string through concatenation, and
            // 0 is passed as the last argument.
            if (entity != null) {
                CloudGameDetailActivity.start(fragment.getContext(), "" + entity.getGame_id(), 0);
            }
        }
    }
}
