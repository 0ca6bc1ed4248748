/*
 * Click handler for a tag cell that keeps its holder and position. A click throws
 * NullPointerException when the holder's adapter reference is null and otherwise does nothing.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.TagsAdapter;

import java.util.Objects;

public final class TagsClickListener implements View.OnClickListener {
    public final TagsAdapter.TagViewHolder holder;
    public final int position;

    public TagsClickListener(TagsAdapter.TagViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Only checks that the owning adapter is still attached.
        Objects.requireNonNull(holder.adapter);
    }
}
