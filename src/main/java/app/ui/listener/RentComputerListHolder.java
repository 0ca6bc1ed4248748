/*
 * Holds a final reference to a RentComputerListActivity and carries no behaviour of its own.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RentComputerListActivity;

/**
 * 租电脑
 *
 */
public final class RentComputerListHolder {
    public final RentComputerListActivity activity;

    public RentComputerListHolder(RentComputerListActivity rentComputerActivity) {
        this.activity = rentComputerActivity;
    }
}
