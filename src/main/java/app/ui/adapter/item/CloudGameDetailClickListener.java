/*
 * Opens another cloud game from the recommendation list inside a cloud game page. The holder's
 * adapter leads to its item listener, which must be a GameRecommendListener, and from there to the
 * hosting GameGameFragment. That fragment supplies gameType for the next page. Nothing happens
 * when the adapter has no listener or the listener was built without a game.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.AppApplication;
import com.lormedex.ydn.entity.CloudGameDetailEntity;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.ui.adapter.CloudGameRecommendAdapter;
import com.lormedex.ydn.ui.fragment.GameGameFragment;

import app.ui.callback.GameRecommendListener;

public final class CloudGameDetailClickListener implements View.OnClickListener {
    public final CloudGameRecommendAdapter.CloudGameRecommendViewHolder holder;
    public final CloudGameDetailEntity.RandomDTO game;

    public CloudGameDetailClickListener(CloudGameRecommendAdapter.CloudGameRecommendViewHolder holder,
                                        CloudGameDetailEntity.RandomDTO game) {
        this.holder = holder;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        CloudGameRecommendAdapter.OnItemClickListener onItemClickListener = holder.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            GameGameFragment fragment = ((GameRecommendListener) onItemClickListener).fragment;
            if (this.game != null) {
                // The current page is finished first. The new one starts from the application
                // instance and carries over gameType.
                fragment.finish();
                // The game id is turned into a string by concatenation with an empty string.
                CloudGameDetailActivity.start(AppApplication.instance, "" + this.game.getGame_id(), fragment.gameType);
            }
        }
    }
}
