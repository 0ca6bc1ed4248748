/*
 * Lists FingerGameEntity items vertically, each row showing a cover loaded from the entity's
 * url_addr, the game name and a short introduction. Every row is built by newHolder whatever the
 * view type, and onBindView fills it from the item at its position and hands the entity to a click
 * listener on the row container.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.FingerGameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.GameFingerClickListener;

public class GameFingerAdapter extends MAdapter {
    public FingerCallback callback;

    public GameFingerAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new FingerViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The context parameter is ignored; the adapter's own context is used.
        return new WLinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder();
    }

    public final class FingerViewHolder extends ViewHolder {
        public final GameFingerAdapter adapter = GameFingerAdapter.this;
        public ImageView coverImage;
        public TextView titleText;
        public TextView introText;
        public LinearLayout containerLayout;

        public FingerViewHolder() {
            super(2131427542);
            coverImage = (ImageView) findViewById(2131231171);
            titleText = (TextView) findViewById(2131232004);
            WrapRecyclerView recyclerView = (WrapRecyclerView) findViewById(2131231657);
            introText = (TextView) findViewById(2131231916);
            containerLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            // The item is cast and read with no null check, so each item must be a non-null
            // FingerGameEntity or the bind throws.
            FingerGameEntity entity = (FingerGameEntity) getItem(position);
            String gameName = entity.getGame_name();
            String urlAddr = entity.getUrl_addr();
            // The cover comes from url_addr, not from a cover or list-image field as in the
            // GameEntity adapters.
            CoilHelper.Companion.get().loadImage(coverImage, urlAddr);
            titleText.setText(gameName);

            // short_introduce feeds the intro line, where the PC list uses game_introduce.
            String shortIntroduce = entity.getShort_introduce();
            introText.setText(shortIntroduce);

            // A new listener replaces the old one on each bind and holds the entity itself, so a
            // click acts on the item most recently bound to this holder.
            containerLayout.setOnClickListener(new GameFingerClickListener(this, entity));
        }
    }

    public interface FingerCallback {
    }
}
