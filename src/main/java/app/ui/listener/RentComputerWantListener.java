/*
 * RentComputerWantAdapter callback that keeps a reference to the RentComputerWantActivity it was
 * created with, fixed at construction.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RentComputerWantActivity;
import com.lormedex.ydn.ui.adapter.RentComputerWantAdapter;

public final class RentComputerWantListener implements RentComputerWantAdapter.RentComputerWantCallback {
    public final RentComputerWantActivity activity;

    public RentComputerWantListener(RentComputerWantActivity rentComputerWantActivity) {
        this.activity = rentComputerWantActivity;
    }
}
