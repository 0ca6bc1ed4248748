/*
 * Reports a refuse click on a rights-protection item to the adapter's listener, with action code
 * 1.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.entity.RightsProtectionEntity;
import com.lormedex.ydn.ui.adapter.RightsProtectionAdapter;

import app.ui.callback.RightsProtectionItemListener;

public final class RightsProtectionRefuseClickListener implements View.OnClickListener {
    public final RightsProtectionAdapter.RightsProtectionViewHolder holder;
    public final RightsProtectionEntity entity;

    public RightsProtectionRefuseClickListener(RightsProtectionAdapter.RightsProtectionViewHolder holder, RightsProtectionEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The agree listener sends 0 for the same entity, so this 1 is what tells the two buttons
        // apart. The listener must be a RightsProtectionItemListener.
        if (holder.adapter.listener != null) {
            ((RightsProtectionItemListener) holder.adapter.listener).onItemClick(entity, 1);
        }
    }
}
