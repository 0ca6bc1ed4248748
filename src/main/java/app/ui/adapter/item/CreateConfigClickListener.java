/*
 * Reports the tapped row's position to the config adapter's item click listener and does nothing
 * when none is set.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.CreateConfigAdapter;

public final class CreateConfigClickListener implements View.OnClickListener {
    public final CreateConfigAdapter.ConfigViewHolder holder;
    /**
     * Captured when the listener is built, so the click passes this stored value instead of asking
     * the holder for its current position.
     */
    public final int position;

    public CreateConfigClickListener(CreateConfigAdapter.ConfigViewHolder  holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CreateConfigAdapter.ConfigViewHolder holder = this.holder;
        CreateConfigAdapter.ItemClickListener listener = holder.adapter.itemClickListener;

        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
