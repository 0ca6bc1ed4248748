/*
 * Shows GamePcEntity items as rows with a cover loaded from url_addr, the game name and its
 * introduction, and hands the entity to a click listener on the row. No layout manager override is
 * given here, so the list uses whatever default the MAdapter base supplies.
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
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GamePcEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.GamePcClickListener;

public class GamePcAdapter extends MAdapter {
    public PcCallback callback;

    public GamePcAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new PcViewHolder();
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

    public final class PcViewHolder extends ViewHolder {
        public final GamePcAdapter adapter = GamePcAdapter.this;
        public ImageView coverImage;
        public TextView titleText, introText;
        public LinearLayout containerLayout;

        public PcViewHolder() {
            super(2131427545);
            coverImage = (ImageView) findViewById(2131231171);
            titleText = (TextView) findViewById(2131232004);
            introText = (TextView) findViewById(2131231916);
            containerLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            // The cast and getters run with no checks, so each item must be a non-null
            // GamePcEntity.
            GamePcEntity bean = (GamePcEntity) getItem(position);
            String title = bean.getGame_name();
            String urlAddr = bean.getUrl_addr();
            CoilHelper.Companion.get().loadImage(coverImage, urlAddr);
            titleText.setText(title);
            // game_introduce feeds the intro line, where the finger list uses short_introduce.
            introText.setText(bean.getGame_introduce());
            // The listener is rebuilt on every bind so it refers to the entity this row currently
            // shows.
            containerLayout.setOnClickListener(new GamePcClickListener(this, bean));
        }
    }

    public interface PcCallback {
    }
}
