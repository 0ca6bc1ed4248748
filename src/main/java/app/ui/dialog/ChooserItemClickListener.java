/*
 * Click handler for one row of the choice list inside BigMemberPopup. It makes that row the only
 * chosen entry and passes the entry's sort key and label to BigMemberSearchActivity. It then
 * reloads page 1 there and closes the popup. It reaches the popup through the adapter's select
 * listener, which must be a ChooserItemCallback.
 */
package app.ui.dialog;

import android.view.View;

import com.lormedex.ydn.entity.CommonItemEntity;
import com.lormedex.ydn.ui.activity.BigMemberSearchActivity;

import java.util.List;

import app.ui.listener.BigMemberSearchPresenter;

/**
 * 选择器item点击
 */
public final class ChooserItemClickListener implements View.OnClickListener {

    public final ChoiceListAdapter.ViewHolder holder;
    /**
     * Index into the popup adapter's data; it must be within that list's bounds.
     */
    public final int position;

    public ChooserItemClickListener(ChoiceListAdapter.ViewHolder choiceViewHolder, int position) {
        this.holder = choiceViewHolder;
        this.position = position;

    }

    @Override
    public final void onClick(View v) {
        ChoiceListAdapter.ItemSelectListener selectListener = holder.adapter.mOnItemSelectListener;
        if (selectListener != null) {
            // This cast throws ClassCastException if any other listener type is installed on the
            // adapter.
            BigMemberPopup popup = ((ChooserItemCallback) selectListener).owner;
            List<CommonItemEntity> data = popup.adapter.getData();
            if (data != null && data.size() != 0) {
                //更新选中状态
                for (int i = 0; i < data.size(); i++) {
                    // For example, position 2 in a four-item list leaves flags false, false, true,
                    // false.
                    data.get(i).setChoice(i == position);
                }
                BigMemberSearchPresenter presenter = popup.callback;
                if (presenter != null) {
                    CommonItemEntity entity = data.get(position);
                    BigMemberSearchActivity activity = presenter.activity;
                    activity.sortOrder = entity.getSubName();
                    activity.tv_filter.setText(entity.getName());
                    activity.loadProducts(1);
                }
                // The popup closes only when its list has items; with a null or empty list the
                // click does nothing.
                popup.dismiss();
            }
        }
    }
}
