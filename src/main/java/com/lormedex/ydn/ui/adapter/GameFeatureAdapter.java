/*
 * Shows GameEntity items as fixed-size cards with a cover, title, price and a percent-saved label,
 * and marks the first card with a badge. The card size is worked out once, in the holder's
 * constructor, from the screen width, so every card has the same size whatever its data.
 * onCreateViewHolder ignores the view type and always builds a FeatureViewHolder through
 * newHolder, and onBindView then fills it from the item at its position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;

import app.ui.adapter.item.GameFeatureClickListener;

public class GameFeatureAdapter extends MAdapter {
    public FeatureCallback callback;

    public GameFeatureAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new FeatureViewHolder();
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

    public final class FeatureViewHolder extends ViewHolder {
        public final GameFeatureAdapter adapter = GameFeatureAdapter.this;
        public ImageView coverImage;
        public TextView titleText, priceText, discountText;
        public CardView cardView;
        public View topBadge;

        public FeatureViewHolder() {
            super(2131427541);
            coverImage = (ImageView) findViewById(2131231171);
            titleText = (TextView) findViewById(2131232004);
            topBadge = findViewById(2131232176);
            View imageTipView = findViewById(2131232179);
            priceText = (TextView) findViewById(2131231996);
            discountText = (TextView) findViewById(2131232011);
            cardView = (CardView) findViewById(2131230883);
            LinearLayout parentLayout = (LinearLayout) findViewById(2131231555);

            // Card is a third of the screen wide, with a 4:5 aspect ratio
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            // The cast above needs the card's parent to be a LinearLayout, or getLayoutParams
            // returns another type and the constructor throws.
            int sw = DensityUtil.screenWidthPx(GameFeatureAdapter.this.getContext());
            // Integer division rounds down; for example a 1080 px screen gives cards 360 px wide
            // and 450 px tall.
            int sh = sw / 3;
            cardParams.width = sh;
            cardParams.height = (sh * 5) / 4;
            cardView.setLayoutParams(cardParams);
        }

        @Override
        public void onBindView(final int position) {
            GameEntity bean = (GameEntity) getItem(position);
            String gameName = bean.getGame_name();
            String cover = bean.getCover();
            // TextUtils.isEmpty treats null and an empty string alike, so either falls back to the
            // list image.
            String imgUrl = TextUtils.isEmpty(cover) ? bean.getList_img() : cover;

            CoilHelper.Companion.get().loadImage(coverImage, imgUrl);
            titleText.setText(gameName);

            double price = bean.getPrice();
            // The price is a double, so a price of 30 is shown as ¥ 30.0.
            priceText.setText("¥ " + price);
            // For example, price 30 and yprice 100 show 70. The long cast truncates, so a
            // saving of 70.01 shows 70. If yprice is 0, the saving shows as 0.
            double yprice = bean.getYprice();
            long discount = yprice > 0 ? (long) ((yprice - price) * 100 / yprice) : 0;
            discountText.setText("省" + discount + "%");

            // The listener receives the bound position rather than the entity.
            cardView.setOnClickListener(new GameFeatureClickListener(this, position));

            // Both branches are needed because holders are recycled; without the GONE branch, a
            // holder first bound at position 0 would keep its badge in later rows.
            if (0 == position) {
                topBadge.setVisibility(View.VISIBLE);
            } else {
                topBadge.setVisibility(View.GONE);
            }
        }
    }

    public interface FeatureCallback {
    }
}
