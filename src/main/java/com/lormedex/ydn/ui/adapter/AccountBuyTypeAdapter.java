/*
 * Backs a RecyclerView list of purchase-type names, each item a String shown as text.
 * selectedPosition holds the highlighted index, and a tap stores the row's position and calls
 * notifyDataSetChanged so all rows rebind and redraw their highlight. The holder looks up its
 * views by the timeView and priceView ids of the item_account_type layout.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;

public class AccountBuyTypeAdapter extends MAdapter {



    public TypeItemListener itemListener;
    /**
     * Index of the highlighted row; starts at the first row.
     */
    public int selectedPosition = 0;



    public AccountBuyTypeAdapter(Context context) {
        super(context);
    }


    public BaseAdapter.ViewHolder newViewHolder() {
        return new TypeViewHolder();
    }

    public final class TypeViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public TextView nameView;
        public RelativeLayout container;
        public TextView badgeView;

        public TypeViewHolder() {
            super(R.layout.item_account_type);
            nameView = (TextView) findViewById(R.id.timeView);
            container = (RelativeLayout) findViewById(R.id.container);
            badgeView = (TextView) findViewById(R.id.priceView);

        }

        @Override
        public void onBindView(int position) {
            // Hidden on every bind, so the badge never shows in this list.
            badgeView.setVisibility(View.GONE);
            // Items must be Strings; any other type throws ClassCastException here.
            String name = (String) AccountBuyTypeAdapter.this.getItem(position);
            nameView.setText( name );

            // The selected row gets the orange-stroke background and dark name text; other rows
            // get the grey-stroke background.
            if (selectedPosition == position) {
                container.setBackground(ContextCompat.getDrawable(AccountBuyTypeAdapter.this.getContext(), R.drawable.shape_stroke_ff8200_4));
                nameView.setTextColor(ContextCompat.getColor(AccountBuyTypeAdapter.this.getContext(), R.color.C1A1A1A));
            } else {
                container.setBackground(ContextCompat.getDrawable(AccountBuyTypeAdapter.this.getContext(), R.drawable.shape_stroke_d8d8d8_4));
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the full refresh moves the
                    // highlight from the old row to the new one.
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

    public interface TypeItemListener {

    }

}
