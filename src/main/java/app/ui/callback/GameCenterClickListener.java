/*
 * Opens the detail screen for a game clicked in the game-center list. It passes the product id, an
 * empty string, the fragment's context and the constant 1 to TextHelper; a null item is ignored.
 */
package app.ui.callback;

import app.util.text.TextHelper;
import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.ui.adapter.GameCenterAdapter;
import com.lormedex.ydn.ui.fragment.GameNewsFragment;

public final class GameCenterClickListener implements GameCenterAdapter.GameCenterListener {
    
    public final GameNewsFragment fragment;
    
    @Override
    public final void onItemClick(final GameCenterEntity gameCenterEntity) {
        if (gameCenterEntity != null) {
            TextHelper.startDetailActivity(gameCenterEntity.getProduct_id(), "", fragment.getContext(), 1);
        }
    }
    
    public GameCenterClickListener(final GameNewsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
