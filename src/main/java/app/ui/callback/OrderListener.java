/*
 * Holds an OrderFragment for use as the order list adapter's item listener; no methods are
 * declared here.
 */
package app.ui.callback;

import app.ui.adapter.item.OrderListAdapter;
import com.lormedex.ydn.ui.fragment.OrderFragment;

public final class OrderListener implements OrderListAdapter.OrderItemListener{
    public final OrderFragment fragment;

    public OrderListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
