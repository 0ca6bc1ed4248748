/*
 * Shows LightMemberEntity.Infinite plans as cards, using the same layout and view ids as the
 * Member card list. onCreateViewHolder always returns a MemberBuy5ViewHolder, which finds its
 * views once and fills them per position in onBindView. The chosen card is marked by the entity's
 * isChoice flag through the background drawable. Taps are passed with the holder and position to a
 * MemberBuy5ClickListener, so selection changes show only after the affected rows are rebound.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.LightMemberEntity;
import com.lormedex.ydn.widget.CssTextView;

import app.ui.adapter.item.MemberBuy5ClickListener;

public class MemberBuy5Adapter extends MAdapter {

    public MemberBuy5Adapter.ItemListener listener;

    public MemberBuy5Adapter(Context context) {
        super(context);
    }

    public interface ItemListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; all rows share one holder class.
        return createItemViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ViewHolder createItemViewHolder() {
        return new MemberBuy5ViewHolder();
    }

    public final class MemberBuy5ViewHolder extends ViewHolder {
        public final MemberBuy5Adapter adapter = MemberBuy5Adapter.this;

        public TextView titleView;
        public CssTextView hourlyPriceView;
        public TextView discountPriceView;
        public CardView cardView;


        public MemberBuy5ViewHolder() {

            super(2131427559);

            ImageView coverView = findViewById(2131231171);
            titleView = findViewById(2131232102);
            hourlyPriceView = findViewById(2131232040);
            discountPriceView = findViewById(2131232146);
            cardView = findViewById(2131230881);

        }

        @Override
        public void onBindView(int position) {
            // Only LightMemberEntity.Infinite items may be in the data; any other type fails this
            // cast with ClassCastException.
            LightMemberEntity.Infinite infinite = (LightMemberEntity.Infinite) getItem(position);
            String title = infinite.getTitle();
            titleView.setText(title);
            double price = infinite.getPrice();
            infinite.getYprice();
            String avg_price = infinite.getAvg_price();
            // avg_price is used as given, so its formatting comes from the entity; for example "8"
            // shows as "¥ 8/小时".
            hourlyPriceView.setText("¥ " + avg_price + "/小时");
            // The double price goes through Double.toString, so 99 shows as "折后¥99.0".
            discountPriceView.setText("折后¥" + price);

            // Setting the background in both branches clears the state left by whatever row this
            // holder showed before.
            if (infinite.isChoice()) {
                cardView.setBackground(ContextCompat.getDrawable(getContext(), 2131165616));
            } else {
                cardView.setBackground(ContextCompat.getDrawable(getContext(), 2131165614));
            }

            // The listener captures the current position at bind time; it is rebuilt on each bind
            // so that it follows recycling.
            cardView.setOnClickListener(new MemberBuy5ClickListener(this, position));
        }
    }
}
