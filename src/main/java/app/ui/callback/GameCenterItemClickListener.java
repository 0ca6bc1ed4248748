/*
 * Opens the detail screen for a tapped game-centre item. It passes the item's product id, an empty
 * string, the fragment's context and the value 1 to TextHelper.startDetailActivity; null items are
 * ignored.
 */
package app.ui.callback;

import app.util.text.TextHelper;
import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.ui.adapter.GameCenterAdapter;
import com.lormedex.ydn.ui.fragment.GameTypeFragment;

public final class GameCenterItemClickListener implements GameCenterAdapter.GameCenterListener {

    public final GameTypeFragment gameTypeFragment;

    public GameCenterItemClickListener(GameTypeFragment gameTypeFragment) {
        this.gameTypeFragment = gameTypeFragment;
    }

    @Override
    public final void onItemClick(GameCenterEntity model) {
        if (model != null) {
            TextHelper.startDetailActivity(model.getProduct_id(), "", gameTypeFragment.getContext(), 1);
        }
    }

}
