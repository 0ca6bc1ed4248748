/*
 * Click handler for an equipment row. It hands the bound KeyboardListEntity, with the fixed action
 * code 3, to the adapter's callback, which must be a GameOutfitItemListener.
 */
package app.ui.adapter.item;

import android.view.View;

import app.ui.callback.GameOutfitItemListener;

import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.adapter.GameEquipAdapter;

public final class GameEquipClickListener implements View.OnClickListener {
    public final GameEquipAdapter.EquipViewHolder holder;
    public final KeyboardListEntity entity;

    public GameEquipClickListener(GameEquipAdapter.EquipViewHolder holder, KeyboardListEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        GameEquipAdapter.EquipCallback callback = holder.adapter.callback;
        // If the adapter has no callback set, the click is ignored.
        if (callback != null) {
            ((GameOutfitItemListener) callback).onEquipAction(entity, 3);
        }
    }
}
