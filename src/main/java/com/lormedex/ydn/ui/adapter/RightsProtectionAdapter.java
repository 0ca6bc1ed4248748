/*
 * Lists orders for dispute handling, showing order number, product type, creation time, title,
 * payment method, an order status and an action button. The button's text, background, visibility
 * and listener depend on the entity's nested list object. With no list object, the button offers
 * to start a dispute; otherwise its status selects withdraw, approved, rejected or cancelled. Only
 * the start and withdraw states get a click listener. The order status is set before the button,
 * so the button branch decides the button's final visibility.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.RightsProtectionEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.RightsProtectionAgreeClickListener;
import app.ui.adapter.item.RightsProtectionRefuseClickListener;

public class RightsProtectionAdapter extends MAdapter {

    public RightsProtectionCallback listener;

    public RightsProtectionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), WLinearLayoutManager.VERTICAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new RightsProtectionViewHolder();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder();
    }

    public interface RightsProtectionCallback {
        /**
         * Receives both the entity and its position.
         */
        void onItemClick(RightsProtectionEntity entity, int position);
    }

    public final class RightsProtectionViewHolder extends ViewHolder {
        public final RightsProtectionAdapter adapter = RightsProtectionAdapter.this;

        public TextView titleText;
        public TextView orderIdText;
        public TextView typeText;
        public TextView createTimeText;
        public ImageView avatarImage;
        public TextView payMethodText;
        public TextView statusText;
        public TextView actionButton;

        RightsProtectionViewHolder() {
            super(2131427582);
            titleText = (TextView) findViewById(2131232004);
            orderIdText = (TextView) findViewById(2131232015);
            typeText = (TextView) findViewById(2131232107);
            createTimeText = (TextView) findViewById(2131232099);
            avatarImage = (ImageView) findViewById(2131231171);
            payMethodText = (TextView) findViewById(2131232022);
            statusText = (TextView) findViewById(2131232017);
            actionButton = (TextView) findViewById(2131231880);
            LinearLayout itemLayout = (LinearLayout) findViewById(2131231555);
        }

        @Override
        public void onBindView(int position) {
            RightsProtectionEntity entity = (RightsProtectionEntity) RightsProtectionAdapter.this.getItem(position);
            if (null == entity) {
                return;
            }

            String orderId = entity.getOrder_id();
            // Adds the prefix "订单编号：" (order number); for example order id "1001" shows as
            // "订单编号：1001".
            orderIdText.setText("订单编号：" + orderId);

            String date = entity.getCreate_time();
            createTimeText.setText(date);

            // type holds the product status, which is used later for the status text; product
            // holds the product type, which is used for the type label just below.
            int type = entity.getProduct_status();
            int product = entity.getProduct_type();
            // 1 shows "共享" (shared), 2 shows "独享" (exclusive), 3 shows "CDK", and any other value
            // shows "未知类型" (unknown type).
            if (1 == product) {
                typeText.setText("共享");
            } else if (2 == product) {
                typeText.setText("独享");
            } else if (3 == product) {
                typeText.setText("CDK");
            } else {
                typeText.setText("未知类型");
            }

            String title = entity.getTitle();
            titleText.setText(title);

            int buyType = entity.getBuy_type();
            // buy_type 1 shows "金额" (money); every other value, 0 included, shows "钻石" (diamonds).
            String text = (1 == buyType ? "金额" : "钻石");
            payMethodText.setText(new StringBuilder("支付方式：").append(text).toString());

            CoilHelper.Companion.get().loadImage(avatarImage, "",
                    ContextCompat.getDrawable(RightsProtectionAdapter.this.getContext(), 2131165568),
                    ContextCompat.getDrawable(RightsProtectionAdapter.this.getContext(), 2131165568));

            // 1 shows "已完成" (completed), 2 or 3 show "失败" (failed), 4 shows "已退款" (refunded).
            // Anything else clears the text, so a recycled row shows no stale status.
            if (1 == type) {
                statusText.setText("已完成");
            } else if (2 == type || 3 == type) {
                statusText.setText("失败");
                actionButton.setVisibility(View.GONE);
            } else if (4 == type) {
                statusText.setText("已退款");
            } else {
                statusText.setText("");
            }

            RightsProtectionEntity.ListDTO status = entity.getList();

            // a recycled holder must not keep the previous item's listener
            actionButton.setOnClickListener(null);
            // With no list object, the button reads "发起维权" (start a dispute) and gets the agree
            // listener with the entity.
            if (null == status) {
                // 发起维权
                actionButton.setText("发起维权");
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setBackground(ContextCompat.getDrawable(RightsProtectionAdapter.this.getContext(), R.drawable.bg_in_f0b83d_radius_5));
                actionButton.setOnClickListener(new RightsProtectionAgreeClickListener(RightsProtectionViewHolder.this, entity));
            } else {
                int state = status.getStatus();
                // Status 1 shows "撤销维权" (withdraw dispute) with the refuse listener. 3 shows "已通过"
                // (approved), 2 shows "已驳回" (rejected) and 4 shows "已取消" (cancelled); these three
                // share another background and get no listener, because the listener was cleared
                // above.
                if (1 == state) {
                    // 撤销维权
                    actionButton.setText("撤销维权");
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setBackground(ContextCompat.getDrawable(RightsProtectionAdapter.this.getContext(), R.drawable.bg_in_f0b83d_radius_5));
                    actionButton.setOnClickListener(new RightsProtectionRefuseClickListener(RightsProtectionViewHolder.this, entity));
                } else if (3 == state) {
                    // 已通过
                    actionButton.setText("已通过");
                    actionButton.setVisibility(View.VISIBLE);
                    // Display-only states use this background; the two actionable states use the
                    // other one.
                    actionButton.setBackground(ContextCompat.getDrawable(RightsProtectionAdapter.this.getContext(), R.drawable.bg_in_f800b83d_radius_5));
                } else if (2 == state) {
                    // 已驳回
                    actionButton.setText("已驳回");
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setBackground(ContextCompat.getDrawable(RightsProtectionAdapter.this.getContext(), R.drawable.bg_in_f800b83d_radius_5));
                } else if (4 == state) {
                    // 已取消
                    actionButton.setText("已取消");
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setBackground(ContextCompat.getDrawable(RightsProtectionAdapter.this.getContext(), R.drawable.bg_in_f800b83d_radius_5));
                } else {
                    // Any other state hides the button, and its listener is already cleared, so
                    // nothing from the previous item remains.
                    actionButton.setVisibility(View.GONE);
                }
            }
        }
    }

}
