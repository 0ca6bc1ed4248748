/*
 * Item click listener for BlindMenuAdapter that keeps a reference to the BlindBoxActivity it was
 * created with.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.BlindBoxActivity;
import com.lormedex.ydn.ui.adapter.BlindMenuAdapter;

public final class BlindMenuItemClickListener implements BlindMenuAdapter.OnItemClickListener {
    public final BlindBoxActivity activity;

    public BlindMenuItemClickListener(BlindBoxActivity blindBoxActivity) {
        this.activity = blindBoxActivity;
    }
}
