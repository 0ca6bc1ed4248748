/*
 * Opens the detail page for a game in a nested collect list. The click climbs from the
 * sub-holder's adapter to its GameCollectSubCallback, then to the outer holder's adapter. That
 * adapter's CollectGameItemListener supplies the activity whose context starts the next screen.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.CollectGameEntity;
import com.lormedex.ydn.ui.activity.AppDetailActivity;
import com.lormedex.ydn.ui.adapter.GameCollectAdapter;
import com.lormedex.ydn.ui.adapter.GameCollectSubAdapter;

import app.ui.listener.CollectGameItemListener;
import app.util.text.TextHelper;

public final class GameCollectSubClickListener implements View.OnClickListener {
    public final GameCollectSubAdapter.CollectSubViewHolder holder;
    public final CollectGameEntity.ListBean entity;

    public GameCollectSubClickListener(GameCollectSubAdapter.CollectSubViewHolder holder, CollectGameEntity.ListBean entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            // The sub-adapter's listener must be a GameCollectSubCallback, or this cast throws.
            GameCollectAdapter.CollectViewHolder collectHolder = ((GameCollectSubCallback) holder.adapter.listener).holder;
            if (collectHolder.adapter.listener != null) {
                BaseActivity activity = ((CollectGameItemListener) collectHolder.adapter.listener).activity;
                // A null entity opens nothing, even when both listeners are present.
                if (entity != null) {
                    long gameId = entity.getGame_id();
                    int gameType = entity.getGame_type();
                    // Game type 2 opens AppDetailActivity directly. Any other type, for example 1,
                    // goes through TextHelper.startDetailActivity with an empty string and that
                    // type.
                    if (2 == gameType) {
                        AppDetailActivity.start(activity.getContext(), gameId);
                    } else {
                        TextHelper.startDetailActivity(gameId, "", activity.getContext(), gameType);
                    }
                }
            }
        }
    }
}
