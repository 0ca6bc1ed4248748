/*
 * Lays out a game's tags in a single horizontal row, each one a text label showing the name of a
 * GameDetailEntity.Tag. Binding reads the tag at the position, sets its name and attaches a
 * GameTagClickListener that carries the holder and the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameDetailEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.GameTagClickListener;

public class GameTagAdapter extends MAdapter {


    public GameTagAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new GameTagViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        // One holder type serves every tag, so the base class's value is passed straight through.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public final class GameTagViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public TextView tagText;

        private GameTagViewHolder() {
            super(R.layout.item_game_tag);
            // The tag layout reuses the title_text id for its label.
            tagText = findViewById(R.id.title_text);
        }

        @Override
        public void onBindView(int position) {
            // Items must be non-null GameDetailEntity.Tag objects, because both the cast and the
            // getName call depend on it.
            String tag = ((GameDetailEntity.Tag) GameTagAdapter.this.getItem(position)).getName();
            tagText.setText(tag);
            tagText.setOnClickListener(new GameTagClickListener(this, position));
        }
    }


}
