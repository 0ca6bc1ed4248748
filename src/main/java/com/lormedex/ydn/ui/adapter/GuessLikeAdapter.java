/*
 * Fills a list of suggested games from GameEntity items, each showing a cover, a name, a price and
 * the percentage saved against the yprice value. Unlike the sibling adapters, it does not override
 * generateDefaultLayoutManager. Each holder fixes its row width once, at creation, from the screen
 * width. Binding picks a cover URL, formats the two price texts and attaches a
 * GuessLikeClickListener that carries the holder and the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.GameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;

import app.ui.adapter.item.GuessLikeClickListener;

public class GuessLikeAdapter extends MAdapter {

    public GuessLikeItemListener listener;

    public GuessLikeAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new GuessLikeViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface GuessLikeItemListener {
    }

    public final class GuessLikeViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final GuessLikeAdapter adapter = GuessLikeAdapter.this;

        public ImageView coverView;

        public TextView titleText;

        public TextView priceText;

        public TextView discountText;

        public RelativeLayout itemLayout;

        private GuessLikeViewHolder() {
            super(R.layout.item_guess_like);
            coverView = findViewById(R.id.cover_view);
            titleText = findViewById(R.id.title_text);
            priceText = findViewById(R.id.price_text);
            discountText = findViewById(R.id.discount_text);
            itemLayout = findViewById(R.id.item_layout);

            // each item takes 43.9% of the screen width
            ViewGroup.LayoutParams itemParam = itemLayout.getLayoutParams();
            // On a 1080 px wide screen this gives 1080 * 0.439 = 474.12, which the cast truncates
            // to 474 px. It runs once per holder, so every row that reuses this holder keeps the
            // same width.
            itemParam.width = (int) (DensityUtil.screenWidthPx(GuessLikeAdapter.this.getContext()) * 0.439);
            itemLayout.setLayoutParams(itemParam);
        }

        @Override
        public void onBindView(int position) {
            GameEntity item = (GameEntity) GuessLikeAdapter.this.getItem(position);
            String title = item.getGame_name();
            String cover = item.getCover();
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // list image URL.
            if (TextUtils.isEmpty(cover)) {
                cover = item.getList_img();
            }

            CoilHelper.Companion.get().loadImage(coverView, cover);
            titleText.setText(title);
            double price = item.getPrice();
            // Concatenating a double uses Java's default formatting, so a price of 6 shows as "¥
            // 6.0" and 9.9 shows as "¥ 9.9".
            priceText.setText("¥ " + price);
            // This is the share saved off the original price, truncated toward zero:
            // (20 - 6) * 100 / 20 gives 70. If yprice is 0, the division yields Infinity, -Infinity
            // or NaN, and the cast turns these into Long.MAX_VALUE, Long.MIN_VALUE or 0.
            long discount = (long) ((item.getYprice() - price) * 100 / item.getYprice());
            discountText.setText("省" + discount + "%");

            // The listener receives the position, not the entity.
            itemLayout.setOnClickListener(new GuessLikeClickListener(this, position));
        }
    }
}
