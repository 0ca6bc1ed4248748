/*
 * Reports a tapped equipment entry to the adapter's listener as action 3 and does nothing when no
 * listener is set.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.KeyboardListEntity;
import com.lormedex.ydn.ui.adapter.EquipAdapter;

import app.control.EquipItemListener;

public final class EquipClickListener implements View.OnClickListener {
    public final EquipAdapter.EquipViewHolder holder;
    public final KeyboardListEntity entity;

    public EquipClickListener(EquipAdapter.EquipViewHolder equipViewHolder, KeyboardListEntity keyboardListEntity) {
        this.holder = equipViewHolder;
        this.entity = keyboardListEntity;
    }

    @Override
    public final void onClick(View view) {
        EquipAdapter.EquipListener equipListener = holder.adapter.listener;
        // The listener must be an EquipItemListener, or the cast throws. The codes 1, 2 and 3 sent
        // by the share, use and this listener let the receiver tell the taps apart.
        if (equipListener != null) {
            ((EquipItemListener) equipListener).onItemAction(entity, 3);
        }
    }
}
