/*
 * Opens the detail screen for a game center item clicked in the sub fragment, passing its product
 * id, an empty string, the fragment's context and 1 to TextHelper.startDetailActivity.
 */
package app.ui.callback;

import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.ui.adapter.GameCenterAdapter;
import com.lormedex.ydn.ui.fragment.GameSubFragment;

import java.util.Objects;

import app.util.text.TextHelper;

public final class GameSubCenterClickListener implements GameCenterAdapter.GameCenterListener {
    public final GameSubFragment fragment;

    @Override
    public final void onItemClick(GameCenterEntity gameCenterEntity) {
        GameSubFragment gameSubFragment = fragment;
        Objects.requireNonNull(gameSubFragment);
        // A null item is ignored, while a null fragment has already failed at requireNonNull.
        if (gameCenterEntity != null) {
            TextHelper.startDetailActivity(gameCenterEntity.getProduct_id(), "", gameSubFragment.getContext(), 1);
        }
    }

    public GameSubCenterClickListener(GameSubFragment gameSubFragment) {
        this.fragment = gameSubFragment;
    }
}
