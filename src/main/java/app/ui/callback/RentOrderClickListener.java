/*
 * Keeps a LeaseOrderFragment for RentOrderAdapter's callback. The class overrides no interface
 * methods, so calls use the interface's own definitions.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.RentOrderAdapter;
import com.lormedex.ydn.ui.fragment.LeaseOrderFragment;

/**
 * 类的功能：租赁订单列表回调
 */
public final class RentOrderClickListener implements RentOrderAdapter.RentOrderCallback {

    public final LeaseOrderFragment fragment;

    public RentOrderClickListener(LeaseOrderFragment leaseOrderFragment) {
        this.fragment = leaseOrderFragment;
    }

}
