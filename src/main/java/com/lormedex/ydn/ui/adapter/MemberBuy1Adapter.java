/*
 * Lists purchasable plans of type MemberBuyEntity.Infinite on item_member_buy cards, each showing
 * a title, an hourly average price and a discounted price. The card's background drawable depends
 * on the entity's choice flag. ItemClickListener adds a typed onItemClick to the otherwise empty
 * listener interface. Binding attaches a MemberBuy1ClickListener that carries the holder and the
 * position, and this class chooses no layout manager of its own.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.MemberBuyEntity;
import com.lormedex.ydn.widget.CssTextView;

import app.ui.adapter.item.MemberBuy1ClickListener;

public class MemberBuy1Adapter extends MAdapter {

    /**
     * Declared as the empty base interface, so an ItemClickListener stored here must be cast back
     * before onItemClick can be called.
     */
    public MemberBuy1ItemListener listener;

    public MemberBuy1Adapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new MemberBuy1ViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface MemberBuy1ItemListener {
    }

    /** 点击某个选项时回调，带上选项数据（会员中心用） */
    public interface ItemClickListener extends MemberBuy1ItemListener {
        /**
         * The item parameter has the same subtype that onBindView casts to, so a handler receives
         * the plan directly.
         */
        void onItemClick(RecyclerView recyclerView, View itemView, MemberBuyEntity.Infinite item, int position);
    }

    public final class MemberBuy1ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final MemberBuy1Adapter adapter = MemberBuy1Adapter.this;

        public TextView titleText;

        public CssTextView avgPriceText;

        public TextView priceText;

        public CardView cardView;

        private MemberBuy1ViewHolder() {
            super(R.layout.item_member_buy);

            titleText = findViewById(R.id.tv_title);
            avgPriceText = findViewById(R.id.avg_price_text);
            priceText = findViewById(R.id.tv_price);
            cardView = findViewById(R.id.card_view);
        }

        @Override
        public void onBindView(int position) {
            MemberBuyEntity.Infinite item = (MemberBuyEntity.Infinite) MemberBuy1Adapter.this.getItem(position);
            String title = item.getTitle();
            titleText.setText(title);
            double price = item.getPrice();
            item.getYprice();
            String avg_price = item.getAvg_price();
            // avg_price is already a string and is inserted as is, so "12" becomes "¥ 12/小时", a
            // per-hour figure.
            avgPriceText.setText("¥ " + avg_price + "/小时");
            // The price is a double, so 9.9 shows as "折后¥9.9" and 30 shows as "折后¥30.0".
            priceText.setText("折后¥" + price);

            // Both branches set a drawable so that a recycled card does not keep the selected look
            // of a previous row.
            if (item.isChoice()) {
                cardView.setBackground(ContextCompat.getDrawable(MemberBuy1Adapter.this.getContext(), R.drawable.bg_in_white_out_f0b83e_radius_6));
            } else {
                cardView.setBackground(ContextCompat.getDrawable(MemberBuy1Adapter.this.getContext(), R.drawable.bg_in_white_out_fbedce_radius_6));
            }

            cardView.setOnClickListener(new MemberBuy1ClickListener(this, position));
        }
    }
}
