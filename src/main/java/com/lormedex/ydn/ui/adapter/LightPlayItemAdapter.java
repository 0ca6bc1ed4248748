/*
 * Shows a vertical list of LightItemEntity options, each with a title and a description. The
 * entity's choice flag picks one of two rounded background drawables for the row. The drawables
 * come from the imported com.base R, while the layout and the ids name the app's R in full.
 * Binding attaches a LightPlayItemClickListener that carries the holder and the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.LightItemEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.LightPlayItemClickListener;

public class LightPlayItemAdapter extends MAdapter {

    public LightPlayItemAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new LightPlayItemViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public final class LightPlayItemViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Lets code that is handed only this holder, such as the click listener, reach the
         * enclosing adapter.
         */
        public final LightPlayItemAdapter adapter = LightPlayItemAdapter.this;

        public TextView titleText;

        public TextView descText;

        public LinearLayout itemLayout;

        private LightPlayItemViewHolder() {
            super(com.lormedex.ydn.R.layout.item_light_play_item);
            titleText = findViewById(com.lormedex.ydn.R.id.tv_title);
            descText = findViewById(com.lormedex.ydn.R.id.tv_desc);
            itemLayout = findViewById(com.lormedex.ydn.R.id.item_container);
        }

        @Override
        public void onBindView(int position) {
            LightItemEntity item = (LightItemEntity) LightPlayItemAdapter.this.getItem(position);
            // A null entity returns early, so the row keeps the contents and listener from its
            // previous bind.
            if (item == null) {
                return;
            }

            titleText.setText(item.getTitle());
            descText.setText(item.getDesc());

            // Both branches set the background because holders are reused. A row bound once as
            // chosen would otherwise keep that drawable after being rebound to an unchosen entry.
            if (item.isChoice()) {
                itemLayout.setBackground(ContextCompat.getDrawable(LightPlayItemAdapter.this.getContext(), R.drawable.bg_in_fbedce_out_f0b83e_radius_5));
            } else {
                itemLayout.setBackground(ContextCompat.getDrawable(LightPlayItemAdapter.this.getContext(), R.drawable.bg_in_f6f6f6_radius_5));
            }

            // The listener receives the position rather than the entity.
            itemLayout.setOnClickListener(new LightPlayItemClickListener(this, position));
        }
    }
}
