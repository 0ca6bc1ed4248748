/*
 * Forwards a click on a game-center item to the adapter's listener, together with the entity bound
 * at construction.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.ui.adapter.GameCenterAdapter;

public final class GameCenterClickListener implements View.OnClickListener {
    public final GameCenterAdapter.GameCenterViewHolder holder;
    public final GameCenterEntity entity;

    public GameCenterClickListener(GameCenterAdapter.GameCenterViewHolder holder, GameCenterEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The entity reported is the one given at construction, not whatever the holder shows at
        // click time. A null listener drops the click.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onItemClick(entity);
        }
    }
}
