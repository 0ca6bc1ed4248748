/*
 * Opens the cloud game detail page for a tapped home game item, and ignores a null item.
 */
package app.ui.callback;

import app.ui.adapter.item.HomeGameAdapter;
import com.lormedex.ydn.entity.HomeGameEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

/**
 * Opens the cloud game detail page for a clicked home game.
 */
public final class HomeGameTapListener implements HomeGameAdapter.OnItemClickListener {

    public final HHomeFragment fragment;

    public HomeGameTapListener(HHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(HomeGameEntity item) {
        if (item != null) {
            // The game id is passed as a string built by concatenation, with 0 as the third
            // argument.
            CloudGameDetailActivity.start(fragment.getContext(), "" + item.getGame_id(), 0);
        }
    }
}
