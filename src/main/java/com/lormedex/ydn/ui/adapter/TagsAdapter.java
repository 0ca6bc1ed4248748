/*
 * Shows a horizontal strip of text tags, where each item is a String bound into a TagViewHolder.
 * Each bind sets the tag text and attaches a TagsClickListener that carries the holder and the row
 * position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.TagsClickListener;

public class TagsAdapter extends MAdapter {

    public TagsAdapter(Context ctx) {
        super(ctx);
    }


    public BaseAdapter.ViewHolder newViewHolder() {
        return new TagViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context ctx) {
        // Horizontal orientation, so tags are laid out side by side in a single scrolling row.
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int pos) {
        return super.getItemViewType(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }


    public final class TagViewHolder extends ViewHolder {
        public final TagsAdapter adapter = TagsAdapter.this;

        public TextView text;

        public TagViewHolder() {
            super(R.layout.tag_item);
            text = (TextView) findViewById(R.id.name);
        }

        @Override
        public void onBindView(int pos) {
            // Items must be Strings, and the value goes to setText without a null check.
            String data = (String) TagsAdapter.this.getItem(pos);
            text.setText(data);
            // The listener receives this holder and the position, not the tag text itself.
            text.setOnClickListener(new TagsClickListener(this, pos));
        }
    }
}
