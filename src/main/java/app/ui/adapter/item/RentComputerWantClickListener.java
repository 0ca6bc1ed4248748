/*
 * Opens the rent-computer screen for a wanted-computer item. The activity context comes from the
 * RentComputerWantListener stored as the adapter's callback.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.BaseActivity;
import com.lormedex.ydn.entity.RentComputerWantEntity;
import com.lormedex.ydn.ui.activity.RentComputerActivity;
import com.lormedex.ydn.ui.adapter.RentComputerWantAdapter;

import app.ui.listener.RentComputerWantListener;

public final class RentComputerWantClickListener implements View.OnClickListener {
    public final RentComputerWantAdapter.RentComputerWantViewHolder holder;
    public final RentComputerWantEntity entity;

    public RentComputerWantClickListener(RentComputerWantAdapter.RentComputerWantViewHolder holder, RentComputerWantEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // A null callback drops the click, and a null entity opens nothing.
        if (holder.adapter.callback != null) {
            BaseActivity activity = ((RentComputerWantListener) holder.adapter.callback).activity;
            if (entity != null) {
                entity.getStatus();
                // The numeric id is passed as its decimal text, so id 42 becomes "42".
                RentComputerActivity.start(activity.getContext(), "" + entity.getId());
            }
        }
    }
}
