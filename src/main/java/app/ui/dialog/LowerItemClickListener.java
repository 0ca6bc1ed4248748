/*
 * Click handler for one row of an option list inside a popup. It marks only the clicked entry as
 * chosen, copies its sub-name into the activity's sort string and its name into the activity's
 * label, then reloads from page 1 and closes the popup. It reaches the popup by casting the
 * adapter's listener to FilterCallbackHolder.
 */
package app.ui.dialog;

import android.view.View;

import com.lormedex.ydn.entity.CommonItemEntity;

import java.util.List;
import java.util.Objects;

import app.ui.listener.RentComputerListHolder;
import com.lormedex.ydn.ui.activity.RentComputerListActivity;

public final class LowerItemClickListener implements View.OnClickListener {

    public final LowerItemAdapter.LowerItemViewHolder holder;

    public final int position;

    public LowerItemClickListener(LowerItemAdapter.LowerItemViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when the adapter has no listener; any listener set must be a
        // FilterCallbackHolder because of the cast below.
        LowerItemAdapter.LowerChoiceListener listener = holder.owner.listener;
        if (listener != null) {
            FilterCallbackHolder listener1 = (FilterCallbackHolder) listener;
            SubNameFilterPopup obj = listener1.owner;
            List<CommonItemEntity> data = obj.adapter.getData();
            if (data!= null && data.size() != 0) {
                for (int i = 0; i < data.size(); i++) {
                    // Clears every other entry, so only the clicked one stays chosen.
                    data.get(i).setChoice(i == position);
                }

                RentComputerListHolder filter = obj.filter;
                if (filter != null) {
                    CommonItemEntity resultEntry = data.get(position);
                    RentComputerListActivity activity = filter.activity;
                    Objects.requireNonNull(activity);
                    activity.sortStr = resultEntry.getSubName();
                    activity.tv_lower.setText(resultEntry.getName());
                    activity.page = 1;
                    activity.loadData(1);

                }
                // The popup closes whenever the data is non-empty, even when no filter target is
                // set.
                obj.dismiss();
            }
        }
    }
}
