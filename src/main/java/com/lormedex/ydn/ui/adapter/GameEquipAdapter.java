/*
 * Binds a list of KeyboardListEntity records into cards showing a cover image, title, nickname,
 * and share and use buttons, stacked in a vertical list. onCreateViewHolder builds every holder
 * through newHolder, whatever the view type, and onBindView fills it from the item at its
 * position. The public viewMode field is read on every bind to decide whether the share button
 * shows, so a change to it reaches only rows bound afterward. Clicks go to three listener objects,
 * each given the holder and the item's data.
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
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.GameEquipClickListener;
import app.ui.adapter.item.GameEquipShareClickListener;
import app.ui.adapter.item.GameEquipUseClickListener;

public class GameEquipAdapter extends MAdapter {
    /**
     * Starts at 1, which hides the share button; only the value 2 shows it.
     */
    public int viewMode = 1;
    public EquipCallback callback;

    public GameEquipAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new EquipViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The context parameter is ignored in favor of the adapter's own context.
        return new WLinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent and viewType are ignored, so every row gets the same holder type.
        return newHolder();
    }

    public final class EquipViewHolder extends ViewHolder {
        public final GameEquipAdapter adapter = GameEquipAdapter.this;
        public ImageView coverImage;
        public TextView titleText, nicknameText, shareButton, useButton;
        public CardView cardView;

        public EquipViewHolder() {
            super(2131427551);
            coverImage = (ImageView) findViewById(2131231171);
            titleText = (TextView) findViewById(2131232004);
            nicknameText = (TextView) findViewById(2131232005);
            shareButton = (TextView) findViewById(2131232073);
            useButton = (TextView) findViewById(2131232120);
            cardView = (CardView) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            final KeyboardListEntity itemData = (KeyboardListEntity) getItem(position);
            // A null item returns before anything is set, so the holder keeps the texts, image and
            // listeners from its previous bind.
            if (itemData == null) {
                return;
            }
            titleText.setText(itemData.getTitle());
            nicknameText.setText(itemData.getNickname());

            final int isShow = itemData.getIs_show();
            final int isUsed = itemData.getIs_enabled();
            CoilHelper.Companion.get().loadImage(coverImage, itemData.getImg());

            // The share button is only shown in mode 2
            shareButton.setVisibility(viewMode == 2 ? View.VISIBLE : View.INVISIBLE);
            // An is_show of 1 picks the already-shared label, and any other value picks the
            // share-now prompt; the use button below follows the same rule with is_enabled.
            shareButton.setText(isShow == 1 ? "已分享" : "立即分享");
            useButton.setText(itemData.getIs_enabled() == 1 ? "正在使用" : "立即使用");

            // Each bind sets new listeners and hands them the flags as read at this bind, together
            // with the item.
            shareButton.setOnClickListener(new GameEquipShareClickListener(this, isShow, itemData));
            useButton.setOnClickListener(new GameEquipUseClickListener(this, isUsed, itemData));
            cardView.setOnClickListener(new GameEquipClickListener(this, itemData));
        }
    }

    public interface EquipCallback {
    }
}
