/*
 * Switches the game type page to another menu when a filter entry is tapped. The stored
 * filterIndex is compared with and written to the fragment's menuId. The separate selectedIndex
 * picks which entry in the menu list is marked chosen.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.GameMenuEntity;
import com.lormedex.ydn.ui.adapter.GameTypeItemAdapter;
import com.lormedex.ydn.ui.fragment.GameTypeFragment;

import java.util.List;

import app.ui.callback.GameTypeItemClickListener;

public final class GameTypeFilterClickListener implements View.OnClickListener {

    public final GameTypeItemAdapter.GameTypeItemViewHolder holder;
    public final int filterIndex;
    /**
     * The list index of the tapped entry, which may differ from filterIndex.
     */
    public final int selectedIndex;

    public GameTypeFilterClickListener(
            GameTypeItemAdapter.GameTypeItemViewHolder holder, int filterIndex, int selectedIndex
    ) {
        this.holder = holder;
        this.filterIndex = filterIndex;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(View view) {
        GameTypeItemAdapter.GameTypeItemListener listener = holder.adapter.listener;
        if (listener != null) {
            GameTypeFragment fragment = ((GameTypeItemClickListener) listener).fragment;
            // Tapping the menu that is already active does nothing, so page and results stay as
            // they are.
            if (fragment.menuId != this.filterIndex) {
                // Paging restarts at 1 because the new menu's results begin from the first page.
                fragment.page = 1;
                fragment.menuId = this.filterIndex;
                List<GameMenuEntity> data = fragment.itemAdapter.getData();
                // With empty menu data, page and menuId are already changed, but nothing is
                // redrawn or reloaded.
                if (data != null && data.size() != 0) {
                    // 只选中被点击的分类
                    for (int i = 0; i < data.size(); i++) {
                        // Example: with three entries and selectedIndex 1, the choices become
                        // false, true, false.
                        data.get(i).setChoice(i == this.selectedIndex);
                    }
                    fragment.itemAdapter.notifyDataSetChanged();
                    // The sub-list is emptied before loadData(1) asks for the first page of the
                    // new menu.
                    fragment.subAdapter.clearData();
                    fragment.loadData(1);
                }
            }
        }
    }
}
