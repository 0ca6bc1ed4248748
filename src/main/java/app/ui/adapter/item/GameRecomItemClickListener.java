/*
 * Opens the detail page of a hot-list recommendation. The holder's adapter callback must be a
 * GameRecomListener, which leads to the GameHotFragment.
 */
package app.ui.adapter.item;

import android.view.View;

import app.ui.callback.GameRecomListener;
import app.util.text.TextHelper;

import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.ui.adapter.GameRecomAdapter;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

public final class GameRecomItemClickListener implements View.OnClickListener {
    public final GameRecomAdapter.RecomViewHolder holder;
    public final int position;

    public GameRecomItemClickListener(GameRecomAdapter.RecomViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        GameRecomAdapter.RecomCallback callback = this.holder.adapter.callback;

        if (callback != null) {
            GameHotFragment fragment = ((GameRecomListener) callback).fragment;
            // The item is read from the fragment's recomAdapter at the position captured at
            // construction, not from the holder's own adapter. It must be a GameEntity, or the
            // cast throws.
            GameEntity item = (GameEntity) fragment.recomAdapter.getItem(position);
            if (item != null) {
                // The product id, an empty string and 1 are passed unchanged to TextHelper along
                // with the fragment's context.
                TextHelper.startDetailActivity(item.getProduct_id(), "", fragment.getContext(), 1);
            }
        }
    }
}
