/*
 * Opens the cloud game detail page when a home game item is clicked, and does nothing for a null
 * item.
 */
package app.ui.callback;

import app.ui.adapter.item.HomeGameAdapter;
import com.lormedex.ydn.entity.HomeGameEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

/**
 * Opens the cloud game detail page for a clicked home game.
 */
public final class HomeGameClickListener implements HomeGameAdapter.OnItemClickListener {

    public final HHomeFragment fragment;

    public HomeGameClickListener(HHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(HomeGameEntity item) {
        if (item != null) {
            // String concatenation turns the game id into a string, and 0 is passed as the third
            // argument.
            CloudGameDetailActivity.start(fragment.getContext(), "" + item.getGame_id(), 0);
        }
    }
}
