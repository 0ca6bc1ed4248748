/*
 * Click handler for an order row that opens the order's detail. It reaches the hosting
 * OrderFragment through the adapter's listener. Orders whose product type is 1 go straight to the
 * product detail screen through TextHelper. Other orders first fetch the order detail with a GET
 * request, handled by OrderDetailCallback with the fragment and the order id.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.OrderEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.fragment.OrderFragment;

import java.util.Objects;

import app.ui.callback.OrderDetailCallback;
import app.ui.callback.OrderListener;
import app.util.text.TextHelper;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final OrderListAdapter.OrderHolder holder;
    public final OrderEntity order;

    public OrderDetailClickListener(OrderListAdapter.OrderHolder holder, OrderEntity order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final void onClick(View it) {
        OrderListAdapter.OrderItemListener listener = holder.adapter.listener;
        if (listener != null) {
            OrderFragment fragment = ((OrderListener) listener).fragment;
            Objects.requireNonNull(fragment);
            if (order != null) {
                // Product type 1 needs no request; only its product id is used.
                if (1 == order.getProduct_type()) {
                    TextHelper.startDetailActivity(order.getProduct_id(), "", fragment.getContext(), 1);
                } else {
                    String order_id = order.getOrder_id();
                    // The order id is appended directly to the myOrderDetail path, so id A12 gives
                    // that path followed by A12.
                    EasyHttp.get(fragment).api(YdnApi.myOrderDetail + order_id)
                            .request(new HttpCallback<>(new OrderDetailCallback(fragment, order_id)));
                }
            }
        }
    }
}
