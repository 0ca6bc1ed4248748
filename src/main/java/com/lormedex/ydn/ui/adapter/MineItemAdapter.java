/*
 * Lists CommonItemEntity entries as icon-and-name tiles in a RatioFrameLayout, using the layout
 * manager MAdapter supplies by default. MineItemViewHolder binds the name, loads the icon through
 * CoilHelper and sends taps on the container to a MineItemClickListener with the entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.widget.layout.RatioFrameLayout;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.MineItemClickListener;

public class MineItemAdapter extends MAdapter {

    public ItemListener listener;

    public MineItemAdapter(Context context) {
        super(context);
    }

    public interface ItemListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ViewHolder createItemViewHolder() {
        return new MineItemViewHolder();
    }

    public final class MineItemViewHolder extends ViewHolder {
        public final MineItemAdapter adapter = MineItemAdapter.this;

        public ImageView iconView;
        public TextView nameView;
        public RatioFrameLayout containerView;

        public MineItemViewHolder() {

            super(2131427564);

            iconView = findViewById(2131231171);
            nameView = findViewById(2131232004);
            containerView = findViewById(2131231046);
        }

        @Override
        public void onBindView(int position) {
            // There is no null check, so a null item or a non-CommonItemEntity item makes this
            // bind throw.
            CommonItemEntity itemEntity = (CommonItemEntity) getItem(position);
            nameView.setText(itemEntity.getName());

            // The icon value from getmDrawable is handed to CoilHelper, which sets iconView as it
            // loads.
            CoilHelper.Companion.get().loadImage(iconView, itemEntity.getmDrawable());
            containerView.setOnClickListener(new MineItemClickListener(this, itemEntity));
        }
    }
}
