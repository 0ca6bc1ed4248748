/*
 * Holds a row's holder and position; a click checks that the holder's adapter is non-null,
 * throwing NullPointerException if not, and has no other effect.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.LightPlayItemAdapter;

import java.util.Objects;

public final class LightPlayItemClickListener implements View.OnClickListener {
    public final LightPlayItemAdapter.LightPlayItemViewHolder holder;
    public final int position;

    public LightPlayItemClickListener(LightPlayItemAdapter.LightPlayItemViewHolder lightPlayItemViewHolder, int position) {
        this.holder = lightPlayItemViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.holder.adapter);
    }
}
