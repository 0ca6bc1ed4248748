/*
 * Shows MemberBuyEntity.CloudPay plans on item_member_buy2 cards, each with a title, a price and a
 * bonus amount. The entity's choice flag selects one of two card drawables. Binding attaches a
 * MemberBuy3ClickListener that carries the holder and the position. ItemClickListener extends the
 * empty listener interface with an onItemClick that receives the CloudPay entity.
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

import app.ui.adapter.item.MemberBuy3ClickListener;

public class MemberBuy3Adapter extends MAdapter {

    /**
     * Typed to the empty MemberBuy3ItemListener, which needs a cast to reach
     * ItemClickListener.onItemClick.
     */
    public MemberBuy3ItemListener listener;

    public MemberBuy3Adapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new MemberBuy3ViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public interface MemberBuy3ItemListener {
    }

    /** 点击某个选项时回调，带上选项数据（会员中心用） */
    public interface ItemClickListener extends MemberBuy3ItemListener {
        /**
         * The item parameter is the CloudPay subtype that this adapter's holder binds.
         */
        void onItemClick(RecyclerView recyclerView, View itemView, MemberBuyEntity.CloudPay item, int position);
    }

    public final class MemberBuy3ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final MemberBuy3Adapter adapter = MemberBuy3Adapter.this;

        public TextView titleText;

        public TextView priceText;

        public TextView giveText;

        public CardView cardView;

        private MemberBuy3ViewHolder() {
            super(R.layout.item_member_buy2);
            titleText = findViewById(R.id.tv_title);
            // In this layout the avg_price_text view holds the plan's price text.
            priceText = findViewById(R.id.avg_price_text);
            giveText = findViewById(R.id.tv_give);
            cardView = findViewById(R.id.card_view);
        }

        @Override
        public void onBindView(int position) {
            MemberBuyEntity.CloudPay item = (MemberBuyEntity.CloudPay) MemberBuy3Adapter.this.getItem(position);
            String title = item.getTitle();
            titleText.setText(title);
            double price = item.getPrice();
            long term = item.getTerm();
            // term and give are longs, so concatenation prints whole numbers: a give of 5 shows as
            // "再送5", meaning 5 more are given.
            long give = item.getGive();
            priceText.setText(term + "");
            priceText.setText("¥ " + price);
            giveText.setText("再送" + give);

            // Both branches assign a drawable, so a recycled card always matches the choice flag
            // of the row it now shows.
            if (item.isChoice()) {
                cardView.setBackground(ContextCompat.getDrawable(MemberBuy3Adapter.this.getContext(), R.drawable.bg_in_white_out_f0b83e_radius_6));
            } else {
                cardView.setBackground(ContextCompat.getDrawable(MemberBuy3Adapter.this.getContext(), R.drawable.bg_in_white_out_fbedce_radius_6));
            }

            // The click listener receives the position, not the entity.
            cardView.setOnClickListener(new MemberBuy3ClickListener(this, position));
        }
    }
}
