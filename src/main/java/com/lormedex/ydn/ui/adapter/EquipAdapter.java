/*
 * Shows keyboard entries in a vertical list, each with a cover image, title, nickname, a share
 * button and a use button. On every bind, displayMode decides whether the share button is shown,
 * and the is_show and is_enabled flags pick the labels of the two buttons. Share, use and card
 * clicks go to three listener classes, each built from the holder and the entity; the share and
 * use listeners also get the flag read for that bind.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.EquipShareClickListener;
import app.ui.adapter.item.EquipClickListener;
import app.ui.adapter.item.EquipUseClickListener;

public class EquipAdapter extends MAdapter {
    public EquipListener listener;

    public EquipAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Only the value 2 reveals the share button; the default 1, and any other value, hides it. A
     * change reaches rows only on their next bind, not rows already drawn.
     */
    public int displayMode = 1;

    public BaseAdapter.ViewHolder newViewHolder() {
        return new EquipViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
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

    public interface EquipListener {
    }


    public final class EquipViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Gives code that receives only the holder a reference back to the owning adapter.
         */
        public final EquipAdapter adapter = EquipAdapter.this;

        public ImageView iconView;
        public TextView titleView;
        public TextView nicknameView;
        public TextView shareView;
        public TextView useView;
        public CardView cardView;

        public EquipViewHolder() {
            super(R.layout.item_equip);
            iconView = findViewById(R.id.iv_icon);
            titleView = findViewById(R.id.stv_title);
            nicknameView = findViewById(R.id.tv_name);
            shareView = findViewById(R.id.tv_share);
            useView = findViewById(R.id.tv_use);
            cardView = findViewById(R.id.cv_card);
        }

        @Override
        public void onBindView(int position) {
            KeyboardListEntity itemEntity = (KeyboardListEntity) getItem(position);

            // A null item returns early, leaving the recycled holder's previous text, image and
            // listeners in place.
            if (itemEntity == null) {
                return;
            }

            String title = itemEntity.getTitle();
            titleView.setText(title);
            String nickname = itemEntity.getNickname();
            nicknameView.setText(nickname);

            final int isShow = itemEntity.getIs_show();
            final int isEnabled = itemEntity.getIs_enabled();

            String img = itemEntity.getImg();
            CoilHelper.Companion.get().loadImage(iconView, img);

            shareView.setVisibility(displayMode == 2 ? View.VISIBLE : View.GONE);
            // A flag of exactly 1 selects the shared label, while 0 or any other value shows the
            // share-now label; the use button follows the same rule with is_enabled.
            shareView.setText(isShow == 1 ? "已分享" : "立即分享");
            useView.setText(itemEntity.getIs_enabled() == 1 ? "使用中" : "立即使用");
            // The flags passed here are the same values used for the labels, so each listener gets
            // the state shown on its button.
            shareView.setOnClickListener(new EquipShareClickListener(EquipViewHolder.this, isShow,
                    itemEntity));
            useView.setOnClickListener(new EquipUseClickListener(EquipViewHolder.this, isEnabled,
                    itemEntity));

            cardView.setOnClickListener(new EquipClickListener(this, itemEntity));
        }

    }
}
