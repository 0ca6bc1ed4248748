/*
 * Carries the rent-computer list activity for its adapter callback and adds no behavior.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RentComputerListActivity;
import com.lormedex.ydn.ui.adapter.RentComputerListAdapter;

public final class RentListAdapterListener implements RentComputerListAdapter.RentComputerCallback {

    public final RentComputerListActivity activity;

    public RentListAdapterListener(RentComputerListActivity activity) {
        this.activity = activity;
    }
}
