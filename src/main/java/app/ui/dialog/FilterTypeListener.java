/*
 * Keeps FilterDialog's type list single-select. A tap marks the tapped position as chosen, clears
 * every other entry and refreshes the adapter.
 */
package app.ui.dialog;

import com.lormedex.ydn.entity.RentComputerFilterEntity;

import java.util.List;

import app.ui.adapter.item.FilterOptionAdapter;

/**
 * 筛选弹框-点击列表
 */
public final class FilterTypeListener implements FilterOptionAdapter.OnFilterItemClickListener {
    public final FilterDialog owner;

    public FilterTypeListener(FilterDialog filterDialog) {
        owner = filterDialog;
    }

    @Override
    public void onFilterItemClick(RentComputerFilterEntity rentComputerFilterEntity, int position) {

        //更新列表选中项
        List<RentComputerFilterEntity> data = owner.typeAdapter.getData();
        // With null or empty data, the method returns before any refresh.
        if (data == null || data.size() == 0) return;
        for (int j = 0; j < data.size(); j++) {
            // For example, position 1 among three entries gives false, true, false; a position
            // outside the range clears every entry.
            if (position == j) {
                data.get(j).setChoice(true);
            } else {
                data.get(j).setChoice(false);
            }
        }
        owner.typeAdapter.notifyDataSetChanged();
    }
}
