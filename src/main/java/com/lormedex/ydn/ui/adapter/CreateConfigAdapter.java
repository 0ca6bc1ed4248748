/*
 * Shows a list of ControlItemEntity rows, each built from one layout holding an icon, a title and
 * a clickable root. onCreateViewHolder ignores the parent and view type and always goes through
 * newViewHolder, so every row uses item_create_config. Binding reads the name, drawable and choice
 * flag of the item at that position and hands clicks to a CreateConfigClickListener built from the
 * holder and the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.ControlItemEntity;

import app.ui.adapter.item.CreateConfigClickListener;

public class CreateConfigAdapter extends MAdapter<ControlItemEntity> {
    public ItemClickListener itemClickListener;

    public CreateConfigAdapter(@NonNull Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new ConfigViewHolder();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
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


    public final class ConfigViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Gives code that receives only the holder a reference back to the adapter that created
         * it.
         */
        public final CreateConfigAdapter adapter = CreateConfigAdapter.this;
        public ImageView iconView;
        public ShapeTextView titleView;
        public RelativeLayout rootLayout;

        public ConfigViewHolder() {
            super(R.layout.item_create_config);
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.stv_title);
            rootLayout = findViewById(R.id.rl_root);
        }

        @Override
        public void onBindView(int position) {
            ControlItemEntity itemEntity = getItem(position);

            // A null item returns before any view is touched, so a recycled holder keeps the text,
            // icon and listener of the row it last showed.
            if (itemEntity == null) {
                return;
            }

            String name = itemEntity.getName();

            titleView.setText(name);
            iconView.setImageDrawable(itemEntity.getmDrawable());
            // The selected state follows isChoice on every bind, so a reused holder never carries
            // another row's selection over.
            titleView.setSelected(itemEntity.isChoice());

            // A new listener is built on each bind because it captures the position; one kept from
            // an earlier bind would report the old row.
            rootLayout.setOnClickListener(new CreateConfigClickListener(this, position));
        }
    }


    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
