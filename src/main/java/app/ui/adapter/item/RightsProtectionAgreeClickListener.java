/*
 * Reports an agree click on a rights-protection item to the adapter's listener, with action code
 * 0.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.RightsProtectionEntity;
import com.lormedex.ydn.ui.adapter.RightsProtectionAdapter;

import app.ui.callback.RightsProtectionItemListener;

public final class RightsProtectionAgreeClickListener implements View.OnClickListener {
    public final RightsProtectionAdapter.RightsProtectionViewHolder holder;
    public final RightsProtectionEntity entity;

    public RightsProtectionAgreeClickListener(RightsProtectionAdapter.RightsProtectionViewHolder holder, RightsProtectionEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The refuse listener sends 1 for the same entity, so this 0 is what tells the two buttons
        // apart. The listener must be a RightsProtectionItemListener.
        if (holder.adapter.listener != null) {
            ((RightsProtectionItemListener) holder.adapter.listener).onItemClick(entity, 0);
        }
    }
}
