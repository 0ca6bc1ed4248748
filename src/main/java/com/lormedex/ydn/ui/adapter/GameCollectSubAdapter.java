/*
 * Binds the games of one collection as grid cells, each with a cover image and a name.
 * GameCollectAdapter uses it as the inner adapter of each row and sets its data and listener. A
 * tap on a cover goes to a GameCollectSubClickListener built from the holder and the game entry.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.RatioFrameLayout;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CollectGameEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.GameCollectSubClickListener;

public class GameCollectSubAdapter extends MAdapter {
    public CollectSubListener listener;

    public GameCollectSubAdapter(@NonNull Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new CollectSubViewHolder();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder();
    }


    public final class CollectSubViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Gives code that receives only the holder a reference back to the owning adapter.
         */
        public final GameCollectSubAdapter adapter = GameCollectSubAdapter.this;

        public ImageView iconView;
        public TextView titleView;
        public RatioFrameLayout coverLayout;

        public CollectSubViewHolder() {
            super(R.layout.item_game_collect_sub);
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.stv_title);
            coverLayout = findViewById(R.id.fl_cover);
        }

        @Override
        public void onBindView(int position) {

            CollectGameEntity.ListBean g = (CollectGameEntity.ListBean) getItem(position);

            // A null entry returns early, so the cell keeps the image, name and listener from its
            // previous bind.
            if (g == null) {
                return;
            }

            String name = g.getGame_name();
            String img = g.getList_img();
            // The same loading shape is passed as both drawable arguments while the cover loads.
            CoilHelper.Companion.get().loadImage(iconView, img, ContextCompat.getDrawable(getContext(), R.drawable.shape_card_loading),
                    ContextCompat.getDrawable(getContext(), R.drawable.shape_card_loading));
            titleView.setText(name);

            // A new listener is built on each bind because it captures this entry; one kept from
            // an earlier bind would point at the old game.
            coverLayout.setOnClickListener(new GameCollectSubClickListener(this, g));
        }

    }

    public interface CollectSubListener {
    }
}
