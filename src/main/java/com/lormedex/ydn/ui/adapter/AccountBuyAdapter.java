/*
 * Shows a list of AccountBuyEntity rows, each with a name and a yuan price, and gives the chosen
 * row a different background and darker text. The adapter returns a BuyViewHolder for every view
 * type. The holder looks up its views once in its constructor and restyles them on each bind. A
 * tap on a row goes to an AccountBuyChoiceListener built from the holder and the bound position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.AccountBuyEntity;

import app.ui.adapter.item.AccountBuyChoiceListener;

public class AccountBuyAdapter extends MAdapter {

    public OnBuyItemListener itemListener;

    public AccountBuyAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new BuyViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ignores parent and viewType, so every row, whatever its type, gets a BuyViewHolder built
        // through createViewHolder.
        return createViewHolder();
    }

    public interface OnBuyItemListener {
    }

    public final class BuyViewHolder extends ViewHolder {
        /**
         * Keeps the enclosing adapter, so anything handed this holder can reach the adapter and
         * its itemListener field.
         */
        public final AccountBuyAdapter adapter = AccountBuyAdapter.this;

        public TextView nameView;
        public TextView priceView;
        public RelativeLayout rootLayout;

        public BuyViewHolder() {
            super(2131427499);
            nameView = (TextView) findViewById(2131232004);
            priceView = (TextView) findViewById(2131232040);
            rootLayout = (RelativeLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(int position) {
            // The cast requires every item in this adapter to be an AccountBuyEntity; any other
            // type throws ClassCastException here.
            AccountBuyEntity entity = (AccountBuyEntity) getItem(position);
            String name = entity.getName();
            nameView.setText(name);
            double price = entity.getPrice();
            // Concatenating a double uses Java's default formatting, so a price of 10 shows as
            // ¥10.0 and 9.9 as ¥9.9.
            priceView.setText("¥" + price);
            // Both branches set the background and both text colours, so a recycled holder never
            // carries the previous row's selected look over.
            if (entity.isChoice()) {
                rootLayout.setBackground(ContextCompat.getDrawable(AccountBuyAdapter.this.getContext(), 2131165722));
                priceView.setTextColor(ContextCompat.getColor(AccountBuyAdapter.this.getContext(), R.color.C1A1A1A));
                nameView.setTextColor(ContextCompat.getColor(AccountBuyAdapter.this.getContext(), R.color.C1A1A1A));
            } else {
                priceView.setTextColor(ContextCompat.getColor(AccountBuyAdapter.this.getContext(), R.color.CB6B6B6));
                nameView.setTextColor(ContextCompat.getColor(AccountBuyAdapter.this.getContext(), R.color.CB6B6B6));
                rootLayout.setBackground(ContextCompat.getDrawable(AccountBuyAdapter.this.getContext(), 2131165721));
            }
            // A new listener is attached on every bind, so the position it captures matches the
            // row now shown.
            rootLayout.setOnClickListener(new AccountBuyChoiceListener(this, position));
        }
    }

}
