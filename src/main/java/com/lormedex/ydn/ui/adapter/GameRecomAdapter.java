/*
 * Fills cards for GameEntity items with a cover, name, current price and percent-saved label,
 * taking the cover from the cover field and falling back to the list image when it is empty. The
 * old-price view is hidden on every bind, so the original price shows only through the saving
 * figure. Holders come from newHolder whatever the view type, and no default layout manager is set
 * here.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.GameRecomItemClickListener;

public class GameRecomAdapter extends MAdapter {
    public RecomCallback callback;

    public GameRecomAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new RecomViewHolder();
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

    public final class RecomViewHolder extends ViewHolder {
        public final GameRecomAdapter adapter = GameRecomAdapter.this;
        public ImageView coverImage;
        public TextView titleText, priceText, discountText, oldPriceText;
        public RelativeLayout containerLayout;

        public RecomViewHolder() {
            super(2131427539);
            coverImage = (ImageView) findViewById(2131231171);
            titleText = (TextView) findViewById(2131232004);
            priceText = (TextView) findViewById(2131231996);
            discountText = (TextView) findViewById(2131232011);
            oldPriceText = (TextView) findViewById(2131231900);
            containerLayout = (RelativeLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(final int position) {
            // The cast and getters run with no null check, so each item must be a non-null
            // GameEntity.
            GameEntity bean = (GameEntity) getItem(position);
            String gameName = bean.getGame_name();
            String cover = bean.getCover();
            // isEmpty covers both null and an empty string, so either falls back to list_img.
            String listImg = TextUtils.isEmpty(cover) ? bean.getList_img() : cover;
            CoilHelper.Companion.get().loadImage(coverImage, listImg);
            titleText.setText(gameName);
            double price = bean.getPrice();
            // The price is a double, so a price of 30 shows as ¥ 30.0.
            priceText.setText("¥ " + price);
            double oldPrice = bean.getYprice();
            // This is set to GONE on every bind and nothing here shows it again, so the old price
            // never appears in this list.
            oldPriceText.setVisibility(View.GONE);
            // For example, price 30 and yprice 100 show 70. The long cast truncates. If yprice is
            // 0, the saving shows as 0.
            long discount = oldPrice > 0 ? (long) ((oldPrice - price) * 100 / oldPrice) : 0;
            discountText.setText("省" + discount + "%");
            // As with the feature cards, the listener gets only the position.
            containerLayout.setOnClickListener(new GameRecomItemClickListener(this, position));
        }
    }

    public interface RecomCallback {
    }
}
