/*
 * Forwards a click on one image of a circle to the image adapter's OnImageClickListener, passing
 * the position captured at construction. A missing listener makes the tap do nothing.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.CircleImageAdapter;

public final class CircleImagePositionClickListener implements View.OnClickListener {
    public final CircleImageAdapter.CircleImageViewHolder holder;
    public final int position;

    public CircleImagePositionClickListener(CircleImageAdapter.CircleImageViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CircleImageAdapter.OnImageClickListener onItemClickListener = this.holder.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onImageClick(position);
        }
    }
}
