/*
 * Lists rental entries, each row showing a title, tags and a status label whose text, background
 * and colour come from two entity fields. When status is 1, pay_status chooses between two labels
 * that use different backgrounds. Any other status shows a review label in accent colour with no
 * background. A tap on the row goes to RentComputerWantClickListener with the entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.RentComputerWantEntity;

import app.ui.adapter.item.RentComputerWantClickListener;

public class RentComputerWantAdapter extends MAdapter {

    public RentComputerWantCallback callback;

    public RentComputerWantAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new RentComputerWantViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    public interface RentComputerWantCallback {

    }

    public final class RentComputerWantViewHolder extends ViewHolder {
        public final RentComputerWantAdapter adapter = RentComputerWantAdapter.this;

        public TextView titleText;
        public TextView tagsText;
        public TextView statusText;
        public LinearLayout itemLayout;

        RentComputerWantViewHolder() {
            super(2131427581);
            titleText = (TextView) findViewById(2131232102);
            tagsText = (TextView) findViewById(2131232095);
            statusText = (TextView) findViewById(2131231880);
            itemLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            RentComputerWantEntity entity = (RentComputerWantEntity) RentComputerWantAdapter.this.getItem(position);
            if (null == entity) {
                return;
            }

            String title = entity.getTitle();
            titleText.setText(title);

            String tags = entity.getTags();
            tagsText.setText(tags);

            // Status 1 with pay_status 0 shows "出租" (for rent). Status 1 with any other pay_status
            // shows "已出租" (rented out). Every other status shows "*审核中" (under review).
            if (1 == entity.getStatus()) {
                if (0 == entity.getPay_status()) {
                    // Each branch sets background, colour and text together, so a recycled holder
                    // never mixes styling from the previous item.
                    statusText.setBackground(ContextCompat.getDrawable(RentComputerWantAdapter.this.getContext(), 2131165596));
                    statusText.setTextColor(ContextCompat.getColor(RentComputerWantAdapter.this.getContext(), R.color.C1A1A1A));
                    statusText.setText("出租");
                } else {
                    statusText.setBackground(ContextCompat.getDrawable(RentComputerWantAdapter.this.getContext(), 2131165597));
                    statusText.setTextColor(ContextCompat.getColor(RentComputerWantAdapter.this.getContext(), R.color.C1A1A1A));
                    statusText.setText("已出租");
                }
            } else {
                // The background is cleared so the review label shows as plain text and no
                // drawable from the other branches carries over.
                statusText.setBackground(null);
                statusText.setTextColor(ContextCompat.getColor(RentComputerWantAdapter.this.getContext(), R.color.CF0B83D));
                statusText.setText("*审核中");
            }

            // Rebuilt on every bind with the current entity.
            itemLayout.setOnClickListener(new RentComputerWantClickListener(RentComputerWantViewHolder.this, entity));
        }
    }

}
