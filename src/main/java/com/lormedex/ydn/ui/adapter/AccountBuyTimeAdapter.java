/*
 * Backs a RecyclerView list of purchasable time options, each bound from a BugTimeTypeEntity with
 * its duration, price and discount price. The highlighted row is held by index in
 * selectedPosition; tapping a row stores its position and calls notifyDataSetChanged, so every
 * visible row rebinds and redraws its highlight. The showDiscount flag applies to all rows at once
 * and decides whether the regular price is struck through and the discount price shown.
 * onCreateViewHolder delegates to newViewHolder, whose holder passes the item layout id to the
 * base holder.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BugTimeTypeEntity;

public class AccountBuyTimeAdapter extends MAdapter {


    public TimeItemListener itemListener;
    /**
     * Index of the highlighted row; starts at the first row and is not checked against the item
     * count.
     */
    public int selectedPosition = 0;

    // When true the original price is struck through and the discount price is shown
    public boolean showDiscount = false;



    public AccountBuyTimeAdapter(Context context) {
        super(context);
    }


    public BaseAdapter.ViewHolder newViewHolder() {
        return new TimeViewHolder();
    }

    public final class TimeViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public TextView timeView;
        public RelativeLayout container;
        public TextView priceView,discountView;

        public TimeViewHolder() {
            super(R.layout.item_account_time);
            timeView = (TextView) findViewById(R.id.timeView);
            container = (RelativeLayout) findViewById(R.id.container);
            priceView = (TextView) findViewById(R.id.priceView);
            discountView = (TextView) findViewById(R.id.discountView);

        }

        @Override
        public void onBindView(int position) {
            // The price view's Paint stays with the holder across binds, so the strike-through
            // flag is set or cleared on every bind; otherwise a recycled holder would keep the
            // previous row's flag.
            Paint paint = priceView.getPaint();
            // Items must be BugTimeTypeEntity; any other type throws ClassCastException here.
            BugTimeTypeEntity entity = (BugTimeTypeEntity) AccountBuyTimeAdapter.this.getItem(position);
            timeView.setText( entity.getTime() );
            priceView.setText("¥" + entity.getPrice() );
            discountView.setText("¥" + entity.getDiscountPrice() );

            // Selection colours are applied first, then the discount block below overrides the
            // price colour: grey (#cccccc) with showDiscount, black without, whatever the
            // selection.
            if (selectedPosition == position) {
                container.setBackground(ContextCompat.getDrawable(AccountBuyTimeAdapter.this.getContext(), R.drawable.shape_stroke_ff8200_4));
                priceView.setTextColor(ContextCompat.getColor(AccountBuyTimeAdapter.this.getContext(), R.color.C1A1A1A));
                timeView.setTextColor(ContextCompat.getColor(AccountBuyTimeAdapter.this.getContext(), R.color.C1A1A1A));
            } else {
                priceView.setTextColor(ContextCompat.getColor(AccountBuyTimeAdapter.this.getContext(), R.color.CB6B6B6));
                timeView.setTextColor(ContextCompat.getColor(AccountBuyTimeAdapter.this.getContext(), R.color.CB6B6B6));
                container.setBackground(ContextCompat.getDrawable(AccountBuyTimeAdapter.this.getContext(), R.drawable.shape_stroke_d8d8d8_4));
            }

            if (showDiscount) {
                // OR adds only the strike-through bit and keeps the other paint flags; the else
                // branch clears just that bit with AND NOT.
                paint.setFlags(paint.getFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setTextColor(Color.parseColor("#cccccc"));
                discountView.setVisibility(View.VISIBLE);
            } else {
                paint.setFlags(paint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setTextColor(Color.BLACK);
                discountView.setVisibility(View.GONE);
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the full refresh makes the old row
                    // lose its highlight and the new one gain it.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores parent and viewType, so every row gets the same holder type.
        return newViewHolder();
    }

    public interface TimeItemListener {

    }

}
