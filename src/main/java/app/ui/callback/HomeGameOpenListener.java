/*
 * Opens the cloud game detail page for a clicked home game item, and skips a null item.
 */
package app.ui.callback;

import app.ui.adapter.item.HomeGameAdapter;
import com.lormedex.ydn.entity.HomeGameEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.fragment.HHomeFragment;

/**
 * Opens the cloud game detail page for a clicked home game.
 */
public final class HomeGameOpenListener implements HomeGameAdapter.OnItemClickListener {

    public final HHomeFragment fragment;

    public HomeGameOpenListener(HHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(HomeGameEntity item) {
        if (item != null) {
            // The numeric game id is turned into a string by concatenation, and 0 goes in as the
            // third argument.
            CloudGameDetailActivity.start(fragment.getContext(), "" + item.getGame_id(), 0);
        }
    }
}
