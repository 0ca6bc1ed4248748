/*
 * Opens the detail page for a recommended game. The adapter's listener must be a
 * RecommendAdapterListener, and that listener's BaseActivity supplies the context.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.GameRecommendEntity;
import com.lormedex.ydn.ui.adapter.GameRecommendAdapter;

import app.ui.listener.RecommendAdapterListener;
import app.util.text.TextHelper;

public final class GameRecommendItemClickListener implements View.OnClickListener {
    public final GameRecommendAdapter.GameRecommendViewHolder holder;
    public final GameRecommendEntity entity;

    public GameRecommendItemClickListener(GameRecommendAdapter.GameRecommendViewHolder holder,
                                          GameRecommendEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        GameRecommendAdapter.GameRecommendItemListener listener = holder.adapter.listener;

        if (listener != null) {
            BaseActivity activity = ((RecommendAdapterListener) listener).activity;
            if (entity != null) {
                // Uses the entity captured at construction. A null listener or a null entity makes
                // the tap do nothing.
                TextHelper.startDetailActivity(entity.getProduct_id(), "", activity.getContext(), 1);
            }
        }
    }
}
