/*
 * Makes the filter options of RentSureOrderActivity behave as a single choice, marking only the
 * clicked row and then refreshing the adapter.
 */
package app.ui.listener;

import com.lormedex.ydn.entity.RentComputerFilterEntity;
import com.lormedex.ydn.ui.activity.RentSureOrderActivity;

import java.util.List;

import app.ui.adapter.item.FilterOptionAdapter;

public final class RentSureOrderChoiceListener implements FilterOptionAdapter.OnFilterItemClickListener {
    public final RentSureOrderActivity activity;


    @Override
    public final void onFilterItemClick(RentComputerFilterEntity item, int position) {
        List<RentComputerFilterEntity> data = activity.adapter.getData();
        // A null or empty list leaves everything untouched, including the adapter refresh.
        if (data != null && data.size() != 0) {
            //切换选中状态
            for (int i = 0; i < data.size(); i++) {
                // updateMoney runs as soon as the clicked row is marked, before later rows are
                // cleared. For example, three rows and position 1 give false, then true (followed
                // by updateMoney), then false.
                if (position == i) {
                    data.get(i).setChoice(true);
                    activity.updateMoney();
                } else {
                    data.get(i).setChoice(false);
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    public RentSureOrderChoiceListener(RentSureOrderActivity rentSureOrderActivity) {
        this.activity = rentSureOrderActivity;
    }
}
