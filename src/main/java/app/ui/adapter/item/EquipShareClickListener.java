/*
 * Handles the share tap on an equipment row. When the stored state is 1, it shows a toast;
 * otherwise it reports the entry to the adapter's listener as action 1.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.toast.ToastUtils;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.adapter.EquipAdapter;

import app.control.EquipItemListener;

public final class EquipShareClickListener implements View.OnClickListener {
    public final EquipAdapter.EquipViewHolder holder;
    /**
     * Set at construction and never refreshed, so the check uses the state the row had when this
     * listener was made.
     */
    public final int state;
    public final KeyboardListEntity entity;

    public EquipShareClickListener(EquipAdapter.EquipViewHolder equipViewHolder, int state, KeyboardListEntity keyboardListEntity) {
        this.holder = equipViewHolder;
        this.state = state;
        this.entity = keyboardListEntity;
    }

    @Override
    public final void onClick(View view) {
        // Without a listener, even the toast is skipped.
        if (holder.adapter.listener != null) {
            if (1 == state) {
                ToastUtils.show("已分享");
            } else {
                ((EquipItemListener) holder.adapter.listener).onItemAction(entity, 1);
            }
        }
    }
}
