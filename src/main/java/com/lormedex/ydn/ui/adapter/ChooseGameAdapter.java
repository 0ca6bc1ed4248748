/*
 * Lists games in a horizontal row, each card showing a cover image, a name and a struck-through
 * price from a ChooseGameEntity. The adapter returns a horizontal WLinearLayoutManager and creates
 * every holder through newViewHolder. ChooseGameViewHolder looks up its views once when it is
 * built. onBindView casts the position's item, fills the views, loads the cover with Glide, and
 * hands the holder, position and item to a ChooseGameClickListener.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.ChooseGameClickListener;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.ChooseGameEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class ChooseGameAdapter extends MAdapter {
    public OnItemClickListener onItemClickListener;

    public ChooseGameAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new ChooseGameViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    //region Item监听方法
    public interface OnItemClickListener {
    }
    //endregion

    public final class ChooseGameViewHolder extends ViewHolder {
        public final ChooseGameAdapter adapter = ChooseGameAdapter.this;
        public ImageView coverView;
        public LinearLayout clickLayout;
        public TextView priceView;
        public TextView nameView;

        ChooseGameViewHolder() {
            super(R.layout.item_choose_game);
            coverView = (ImageView) findViewById(R.id.iv_cover);
            clickLayout = (LinearLayout) findViewById(R.id.ll_layout);
            priceView = (TextView) findViewById(R.id.tv_price);
            nameView = (TextView) findViewById(R.id.tv_name);
        }

        @Override
        public void onBindView(int position) {
            ChooseGameEntity item = (ChooseGameEntity) getItem(position);
            // OR-ing the strike-through flag into the current paint flags keeps the other flags
            // set, and repeating it on a recycled holder changes nothing.
            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            nameView.setText(item.getGame_name());
            // The number is appended after a yuan sign and a space, so a source price of 30 shows
            // as "￥ 30".
            priceView.setText("￥ " + item.getSource_price());
            // The same placeholder drawable covers both loading and failure, so a cover that
            // cannot load looks like one still loading. Loading into the recycled coverView
            // replaces any earlier Glide request for that view.
            com.bumptech.glide.Glide.with(getContext()).load(item.getList_img()).placeholder(R.drawable.ic_cover_placeholder_app).error(R.drawable.ic_cover_placeholder_app).into(coverView);
            clickLayout.setOnClickListener(new ChooseGameClickListener(this, position, item));
        }
    }
}
