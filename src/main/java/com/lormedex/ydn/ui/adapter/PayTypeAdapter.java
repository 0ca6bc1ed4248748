/*
 * Lists payment methods as PayTypeEntity rows in a vertical WLinearLayoutManager. Each
 * PayTypeViewHolder shows the entity's icon resource and name, and draws a checked or unchecked
 * mark from the entity's isChoice flag. The divider is hidden on the last row. Taps on the row
 * container go to a PayTypeClickListener with this holder and its position, so the entities'
 * choice flags decide which mark shows after a rebind.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.PayTypeEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.PayTypeClickListener;

public class PayTypeAdapter extends MAdapter {

    public ItemListener listener;

    public PayTypeAdapter(Context context) {
        super(context);
    }

    public interface ItemListener {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Vertical, non-reversed layout built from the adapter's own context.
     */
    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
    }

    public ViewHolder createItemViewHolder() {
        return new PayTypeViewHolder();
    }

    public final class PayTypeViewHolder extends ViewHolder {
        public final PayTypeAdapter adapter = PayTypeAdapter.this;

        public ImageView iconView;
        public TextView nameView;
        public ImageView checkIconView;
        public RelativeLayout containerView;
        public View dividerView;


        public PayTypeViewHolder() {

            super(2131427567);

            iconView = findViewById(2131231171);
            nameView =findViewById(2131232004);
            checkIconView = findViewById(2131231142);
            containerView = findViewById(2131231555);
            dividerView = findViewById(2131232177);
        }

        @Override
        public void onBindView(int position) {
            PayTypeEntity itemEntity = (PayTypeEntity) getItem(position);

            // getDrawable holds a drawable resource id, which is resolved here through the
            // holder's getDrawable.
            int resId = itemEntity.getDrawable();
            iconView.setImageDrawable(getDrawable(resId));

            String payName = itemEntity.getName();
            nameView.setText(payName);

            // Both branches set a mark so a recycled row never keeps the previous row's check
            // state.
            if (itemEntity.isChoice()) {
                checkIconView.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131165512));
            } else {
                checkIconView.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131165509));
            }

            // For 2 payment methods, position 0 shows the divider and position 1, the last row,
            // hides it.
            if(position == getCount() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
            // The listener captures the position at bind time and is rebuilt on each bind.
            containerView.setOnClickListener(new PayTypeClickListener(this, position));
        }
    }
}
