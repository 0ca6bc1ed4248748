/*
 * Shows LightMemberEntity.Member plans as cards, with a single view holder type for every row.
 * onCreateViewHolder ignores the view type and builds a MemberBuy4ViewHolder, which looks up its
 * views once and fills them in onBindView. Selection state lives on each entity: onBindView reads
 * isChoice to pick the card background. Each card's click goes to a MemberBuy4ClickListener
 * holding this holder and the row position, so code that changes choice flags must rebind the rows
 * before the backgrounds change.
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

import app.ui.adapter.item.MemberBuy4ClickListener;

public class MemberBuy4Adapter extends MAdapter {

    public MemberBuy4Adapter.ItemListener listener;

    public MemberBuy4Adapter(Context context) {
        super(context);
    }

    public interface ItemListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same holder whatever viewType is, so the getItemViewType override has
        // no effect on layout.
        return createItemViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ViewHolder createItemViewHolder() {
        return new MemberBuy4ViewHolder();
    }

    /**
     * Views are found once in the constructor and reused on every bind, so onBindView must reset
     * each view it touches.
     */
    public final class MemberBuy4ViewHolder extends ViewHolder {
        public final MemberBuy4Adapter adapter = MemberBuy4Adapter.this;

        public TextView titleView;
        public CssTextView hourlyPriceView;
        public TextView discountPriceView;
        public CardView cardView;


        public MemberBuy4ViewHolder() {

            super(2131427559);

            ImageView coverView = findViewById(2131231171);
            titleView = findViewById(2131232102);
            hourlyPriceView = findViewById(2131232040);
            discountPriceView = findViewById(2131232146);
            cardView = findViewById(2131230881);

        }

        @Override
        public void onBindView(int position) {
            // The cast assumes the data list holds only LightMemberEntity.Member items; any other
            // type throws ClassCastException here.
            LightMemberEntity.Member member = (LightMemberEntity.Member) getItem(position);
            String title = member.getTitle();
            titleView.setText(title);
            double price = member.getPrice();
            member.getYprice();
            String avg_price = member.getAvg_price();
            // The hourly text is the raw avg_price string between a yuan sign and a per-hour
            // suffix, for example "12.5" becomes "¥ 12.5/小时".
            hourlyPriceView.setText("¥ " + avg_price + "/小时");
            // price is a double, so concatenation uses Double.toString: a price of 30 is shown as
            // "折后¥30.0", not "30".
            discountPriceView.setText("折后¥" + price);

            // Both branches set a background so that a recycled holder never keeps the previous
            // row's selected look.
            if (member.isChoice()) {
                cardView.setBackground(ContextCompat.getDrawable(getContext(), 2131165616));
            } else {
                cardView.setBackground(ContextCompat.getDrawable(getContext(), 2131165614));
            }

            // A new listener is built on each bind so that it carries the position this holder
            // shows now.
            cardView.setOnClickListener(new MemberBuy4ClickListener(this, position));
        }
    }

}
