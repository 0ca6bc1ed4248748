/*
 * Lists computers offered for rent, each row showing a title, tags and a styled price line, with
 * one listener for the row and another for the order action. Binding first writes the full price
 * text and then tries to restyle parts of it. The part before the decimal point gets a colour,
 * size 25 and bold; the unit suffix gets a second colour. Any failure during styling is caught and
 * printed, which leaves the plain text in place.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.RentComputerEntity;
import com.lormedex.ydn.widget.CssTextView;

import app.ui.adapter.item.RentComputerItemClickListener;
import app.ui.adapter.item.RentComputerOrderClickListener;

public class RentComputerListAdapter extends MAdapter {

    public RentComputerCallback listener;

    public RentComputerListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new RentComputerViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    public interface RentComputerCallback {

    }

    public final class RentComputerViewHolder extends ViewHolder {
        public final RentComputerListAdapter adapter = RentComputerListAdapter.this;

        public TextView titleText;
        public TextView tagsText;
        public CssTextView priceText;
        public TextView actionText;
        public LinearLayout itemLayout;

        RentComputerViewHolder() {
            super(2131427578);
            titleText = (TextView) findViewById(2131232102);
            tagsText = (TextView) findViewById(2131232095);
            priceText = (CssTextView) findViewById(2131232040);
            actionText = (TextView) findViewById(2131231880);
            itemLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            RentComputerEntity entity = (RentComputerEntity) RentComputerListAdapter.this.getItem(position);
            if (null == entity) {
                return;
            }

            String title = entity.getTitle();
            titleText.setText(title);

            String tags = entity.getTags();
            tagsText.setText(tags);

            String price = entity.getPrice();
            // Set before styling so the row shows a complete price even when the styling below
            // fails. For example, price "12.50" with unit "hour" gives "¥12.50 / hour". A null
            // price is appended as the text "null".
            priceText.setText(new StringBuilder().append("¥").append(price).append(" / ").append(entity.getUnit_str()).toString());
            try {
                // With "12.50" the dot is at index 2, so price1 is "12". A price without a dot
                // makes indexOf return -1, substring then throws, and the catch skips both style
                // calls. A null price throws here and is caught the same way.
                int end = price.indexOf(".");
                String price1 = price.substring(0, end);
                // Built with the same " / " separator as the full text, so it equals the suffix
                // that the shown text ends with.
                String price2 = " / " + entity.getUnit_str();
                priceText.setSpanStyle(price1, ContextCompat.getColor(RentComputerListAdapter.this.getContext(), R.color.CF0B83D),
                        25, Typeface.BOLD);
                priceText.setSpanColor(price2, ContextCompat.getColor(RentComputerListAdapter.this.getContext(), R.color.C1A1A1A_75));
            } catch (Exception e) {
                // Only logs the error. The row keeps its unstyled text, and binding goes on to the
                // listeners below.
                e.printStackTrace();
            }

            // The row and the order action get separate listeners, both holding the current
            // entity.
            itemLayout.setOnClickListener(new RentComputerItemClickListener(RentComputerViewHolder.this, entity));
            actionText.setOnClickListener(new RentComputerOrderClickListener(RentComputerViewHolder.this, entity));
        }
    }

}
