/*
 * Keeps exactly one purchase option selected on the detail page when an option is tapped.
 */
package app.client.core.ui.activity;

import com.lormedex.ydn.entity.AccountBuyEntity;
import com.lormedex.ydn.ui.activity.GameDetailActivity;
import com.lormedex.ydn.ui.adapter.AccountBuyAdapter;

import java.util.List;

/**
 * 详情页购买选项的点击：只保留点中的一项为选中
 */
public final class TypeItemListener implements AccountBuyAdapter.OnBuyItemListener {

    public final GameDetailActivity activity;

    public TypeItemListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int position) {
        List<AccountBuyEntity> data = activity.typeAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Sets each flag from the index comparison, so the old selection is cleared in the
            // same pass. A position outside the list leaves nothing selected.
            data.get(i).setChoice(i == position);
        }
        // A full refresh redraws both the old and the new selected rows.
        activity.typeAdapter.notifyDataSetChanged();
    }
}
