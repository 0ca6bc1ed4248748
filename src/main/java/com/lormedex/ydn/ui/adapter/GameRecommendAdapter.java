/*
 * Shows a vertical list of recommended games, one row per GameRecommendEntity with a cover image,
 * a name and a detail line. The adapter supplies a WLinearLayoutManager as its default layout and
 * builds the same holder type for every position, ignoring the parent and the view type. Each
 * holder looks up its views once when it is created. Binding then fetches the entity by position,
 * fills the two texts, loads the cover through CoilHelper and attaches a
 * GameRecommendItemClickListener that carries the holder and the entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.RatioFrameLayout;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameRecommendEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.GameRecommendItemClickListener;

public class GameRecommendAdapter extends MAdapter {

    /**
     * Typed to the empty GameRecommendItemListener below, which declares no callbacks of its own.
     */
    public GameRecommendItemListener listener;

    public GameRecommendAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new GameRecommendViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one holder type, so the base class's value is returned unchanged.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface GameRecommendItemListener {
    }

    public final class GameRecommendViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Lets code that is handed only this holder, such as the click listener built in
         * onBindView, reach the enclosing adapter.
         */
        public final GameRecommendAdapter adapter = GameRecommendAdapter.this;

        public ImageView coverView;

        public TextView titleText;

        public TextView descText;

        public RatioFrameLayout itemContainer;

        private GameRecommendViewHolder() {
            super(R.layout.item_game_recommend);
            coverView = findViewById(R.id.cover_view);
            titleText = findViewById(R.id.title_text);
            descText = findViewById(R.id.desc_text);
            itemContainer = findViewById(R.id.item_container);
        }

        @Override
        public void onBindView(int position) {
            GameRecommendEntity item = (GameRecommendEntity) GameRecommendAdapter.this.getItem(position);
            // A null entity ends binding early, so the views keep whatever an earlier bind of this
            // recycled holder set on them, including the click listener.
            if (item == null) {
                return;
            }
            titleText.setText(item.getGame_name());
            descText.setText(item.getDetail());
            CoilHelper.Companion.get().loadImage(coverView, item.getCover());

            // The listener is given the bound entity itself rather than its position.
            itemContainer.setOnClickListener(new GameRecommendItemClickListener(this, item));
        }
    }
}
