/*
 * Opens the detail screen for a tapped guess-you-like game. The click goes from the holder to its
 * adapter's listener, which is cast to the callback class of the same simple name to reach
 * GameHotFragment. The game is looked up by the stored position, and the detail activity is
 * started with its product id.
 */
package app.ui.adapter.item;

import android.view.View;

import app.util.text.TextHelper;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.ui.adapter.GuessLikeAdapter;
import com.lormedex.ydn.ui.fragment.GameHotFragment;

/**
 * 猜你喜欢适配器辅助类
 */
public final
class GuessLikeClickListener
        implements View.OnClickListener
{

    /** {@link GuessLikeAdapter.GuessLikeViewHolder} */
    public final GuessLikeAdapter.GuessLikeViewHolder holder;

    /** 适配器位置 */
    public final int position;

    public
    GuessLikeClickListener(
                           GuessLikeAdapter.GuessLikeViewHolder holder,
                           int position
    )
    {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final
    void onClick(View v)
    {
        GuessLikeAdapter.GuessLikeViewHolder holder = this.holder;
        GuessLikeAdapter adapter = holder.adapter;
        GuessLikeAdapter.GuessLikeItemListener itemListener = adapter.listener;
        if (itemListener != null) {
            app.ui.callback.GuessLikeClickListener clickListener = (app.ui.callback.GuessLikeClickListener) itemListener;
            GameHotFragment fragment = clickListener.fragment;
            // The item comes from the fragment's guessLikeAdapter, not the holder's adapter, so
            // the stored position must index that adapter's list. The cast above requires a
            // app.ui.callback.GuessLikeClickListener.
            GuessLikeAdapter likeAdapter = fragment.guessLikeAdapter;
            // The null check below covers getItem yielding nothing for this position.
            GameEntity entity = (GameEntity) likeAdapter.getItem(position);
            if (entity != null) {
                // Passes an empty second argument and flag 1, the same values the banner and
                // ranking listeners use for this call.
                TextHelper.startDetailActivity(entity.getProduct_id(), "", fragment.getContext(), 1);
            }
        }
    }
}
