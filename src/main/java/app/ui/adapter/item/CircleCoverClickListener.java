/*
 * Handles a tap on a circle's cover image. It reaches the circle adapter's item listener through
 * the holder, takes that listener's fragment, and opens the circle detail page for the stored
 * entity's id as a string.
 */
package app.ui.adapter.item;

import androidx.fragment.app.Fragment;

import app.ui.callback.CircleAdapterListener;

import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.ui.activity.CircleDetailActivity;
import com.lormedex.ydn.ui.adapter.CircleAdapter;
import com.lormedex.ydn.ui.adapter.CircleImageAdapter;

public final class CircleCoverClickListener implements CircleImageAdapter.OnImageClickListener {
    public final CircleAdapter.CircleViewHolder holder;
    public final CircleEntity entity;

    public CircleCoverClickListener(CircleAdapter.CircleViewHolder holder,
                                    CircleEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final void onImageClick(int position) {
        // The tapped position is ignored; the circle is fixed when the listener is built.
        CircleAdapter.OnItemClickListener onItemClickListener = this.holder.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            // The item listener must be a CircleAdapterListener, or this cast throws.
            Fragment fragment = ((CircleAdapterListener) onItemClickListener).fragment;
            if (this.entity != null) {
                CircleDetailActivity.start(fragment.getContext(), "" + this.entity.getId());
            }
        }
    }
}
