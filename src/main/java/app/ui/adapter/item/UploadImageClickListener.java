/*
 * Click handler for an upload image tile that passes its URL and index to the adapter's
 * ImageCallback. Both values are fixed at construction, so the callback gets what the tile was
 * bound with. With no callback set, the click does nothing.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.UploadImageAdapter;

public final class UploadImageClickListener implements View.OnClickListener {
    public final UploadImageAdapter.ImageViewHolder holder;
    public final String imageUrl;
    public final int index;

    public UploadImageClickListener(UploadImageAdapter.ImageViewHolder holder, String imageUrl, int index) {
        this.holder = holder;
        this.imageUrl = imageUrl;
        this.index = index;
    }

    @Override
    public final void onClick(View it) {
        UploadImageAdapter.ImageCallback listener = holder.adapter.callback;
        if (listener != null) {
            listener.onImageClick(imageUrl, index);
        }
    }
}
