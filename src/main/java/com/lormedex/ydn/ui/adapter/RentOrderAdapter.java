/*
 * Lists rental orders, each row showing the goods name, order status, date and amount paid, with
 * one tap listener per row. Binding copies fields from the RentOrderEntity straight into text
 * views and adds fixed labels before the status and around the amount.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.RentOrderEntity;

import app.ui.adapter.item.RentOrderClickListener;

public class RentOrderAdapter extends MAdapter {

    public RentOrderCallback listener;

    public RentOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new RentOrderViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    public interface RentOrderCallback {

    }

    public final class RentOrderViewHolder extends ViewHolder {
        public final RentOrderAdapter adapter = RentOrderAdapter.this;

        public TextView goodsNameText;
        public TextView statusText;
        public TextView payMoneyText;
        public TextView dateText;
        public LinearLayout itemLayout;

        RentOrderViewHolder() {
            super(2131427580);
            goodsNameText = (TextView) findViewById(2131232102);
            statusText = (TextView) findViewById(2131232082);
            payMoneyText = (TextView) findViewById(2131232040);
            dateText = (TextView) findViewById(2131232099);
            itemLayout = (LinearLayout) findViewById(2131231276);
        }

        @Override
        public void onBindView(int position) {
            RentOrderEntity entity = (RentOrderEntity) RentOrderAdapter.this.getItem(position);
            if (null == entity) {
                return;
            }

            // Adds the prefix "订单状态：" (order status); for example a status_str of "paid" shows as
            // "订单状态：paid".
            statusText.setText(new StringBuilder("订单状态：")
                    .append(entity.getStatus_str()).toString());

            // The date string is shown as it comes from the entity, with no formatting here.
            dateText.setText(entity.getDate_str());

            goodsNameText.setText(entity.getGoods_name());

            // Wraps the amount in the prefix "实付款：" (amount paid) and the suffix "元", so 30 shows
            // as "实付款：30元". append writes the string form of whatever type getPay_money returns.
            payMoneyText.setText(new StringBuilder("实付款：")
                    .append(entity.getPay_money()).append("元").toString());

            // Rebuilt on every bind, so a tap refers to the entity currently shown.
            itemLayout.setOnClickListener(new RentOrderClickListener(RentOrderViewHolder.this, entity));
        }
    }

}
