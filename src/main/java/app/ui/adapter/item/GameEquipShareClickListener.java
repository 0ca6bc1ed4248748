/*
 * Handles the share button of an equip item. Position 1 only shows a toast. Any other position
 * sends the entity to the adapter's callback with action 1.
 */
package app.ui.adapter.item;

import android.view.View;

import com.base.toast.ToastUtils;
import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.adapter.GameEquipAdapter;

import app.ui.callback.GameOutfitItemListener;

public final class GameEquipShareClickListener implements View.OnClickListener {
    public final GameEquipAdapter.EquipViewHolder holder;
    public final int position;
    public final KeyboardListEntity entity;

    public GameEquipShareClickListener(GameEquipAdapter.EquipViewHolder holder, int position, KeyboardListEntity entity) {
        this.holder = holder;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.callback != null) {
            // The test is on list position, not on the entity. For example, position 0 or 2 calls
            // onEquipAction(entity, 1), which needs the callback to be a GameOutfitItemListener.
            if (position == 1) {
                ToastUtils.show("已分享");
            } else {
                ((GameOutfitItemListener) holder.adapter.callback).onEquipAction(entity, 1);
            }
        }
    }
}
