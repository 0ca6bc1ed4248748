/*
 * Opens the rent-order detail screen for the clicked order. The context comes from the fragment
 * held by the adapter's listener.
 */
package app.ui.adapter.item;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormedex.ydn.entity.RentOrderEntity;
import com.lormedex.ydn.ui.activity.RentOrderDetailActivity;
import com.lormedex.ydn.ui.adapter.RentOrderAdapter;


public final class RentOrderClickListener implements View.OnClickListener {
    public final RentOrderAdapter.RentOrderViewHolder holder;
    public final RentOrderEntity entity;

    public RentOrderClickListener(RentOrderAdapter.RentOrderViewHolder holder, RentOrderEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be an app.ui.callback.RentOrderClickListener to reach the hosting fragment. A
        // null entity opens nothing.
        if (holder.adapter.listener != null) {
            Fragment fragment = ((app.ui.callback.RentOrderClickListener) holder.adapter.listener).fragment;
            if (entity != null) {
                // Only the order number is handed to the detail activity, so that screen gets this
                // key rather than the entity.
                RentOrderDetailActivity.start(fragment.getContext(), entity.getOrder_no());
            }
        }
    }
}
