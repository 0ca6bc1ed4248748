/*
 * Shows game-center entries, each with a cover image, name, member price and a computed saving
 * percentage. onBindView reads the prices from GameCenterEntity, derives the discount, and
 * attaches to the card a GameCenterClickListener built from the holder and the entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameCenterEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.GameCenterClickListener;

public class GameCenterAdapter extends MAdapter {
    public GameCenterListener listener;

    public GameCenterAdapter(@NonNull Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new GameCenterViewHolder();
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

    public interface GameCenterListener {
        void onItemClick(GameCenterEntity g);
    }


    public final class GameCenterViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final GameCenterAdapter adapter = GameCenterAdapter.this;

        public ImageView iconView;
        public TextView titleView;
        public TextView priceView;
        public TextView discountView;
        public LinearLayout rootLayout;

        public GameCenterViewHolder() {
            super(R.layout.item_game_center);
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.stv_title);
            priceView = findViewById(R.id.tv_price);
            discountView = findViewById(R.id.stv_discount);
            rootLayout = findViewById(R.id.cv_card);
        }

        @Override
        public void onBindView(int position) {
            // The item is cast and used without a null check, so every position must hold a
            // GameCenterEntity.
            GameCenterEntity g = (GameCenterEntity) getItem(position);
            String name = g.getGame_name();
            String img = g.getList_img();
            // The same loading shape is passed as both drawable arguments to the image loader.
            CoilHelper.Companion.get().loadImage(iconView, img, ContextCompat.getDrawable(getContext(), R.drawable.shape_card_loading),
                    ContextCompat.getDrawable(getContext(), R.drawable.shape_card_loading));
            titleView.setText(name);

            g.getScore();

            double group_vip_price = g.getGroup_vip_price();

            // The price uses default double formatting, so 80 shows as "¥ 80.0".
            priceView.setText("¥ " + group_vip_price);

            double price = g.getSource_price();

            // The saving fraction is (source − vip) / source: a source price of 100 and a vip
            // price of 80 give 0.2, shown as 20. A source price of zero or below skips the
            // division and shows 0%.
            double discount = price > 0 ? (price - group_vip_price) / price : 0;
            // The cast to long truncates rather than rounds, so a fraction of 0.1999 shows 19, not
            // 20.
            discountView.setText("省" + (long) (discount * 100.0) + "%");


            rootLayout.setOnClickListener(new GameCenterClickListener(this, g));

        }

    }
}
