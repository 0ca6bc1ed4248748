/*
 * Click handler for a blind-box draw row. On click it only checks that the holder's adapter is not
 * null, which throws NullPointerException when it is, and does nothing more.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.BlindBoxDrawAdapter;

import java.util.Objects;

public final class BlindBoxDrawClickListener implements View.OnClickListener {
    public final BlindBoxDrawAdapter.BlindBoxDrawViewHolder holder;
    public final int position;

    public BlindBoxDrawClickListener(BlindBoxDrawAdapter.BlindBoxDrawViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(holder.adapter);
    }
}
