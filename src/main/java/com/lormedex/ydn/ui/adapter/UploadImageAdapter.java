/*
 * Shows image slots where each item is a String passed to CoilHelper for a rounded image, and an
 * empty or null entry shows a placeholder drawable instead. Each slot's click goes to an
 * UploadImageClickListener built from the holder, the item string and the position. No layout
 * manager is chosen here, so the one MAdapter supplies applies.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.UploadImageClickListener;

public class UploadImageAdapter extends MAdapter {

    /**
     * Callback supplied by the adapter's owner; onImageClick takes the slot's string and its
     * position.
     */
    public ImageCallback callback;

    public UploadImageAdapter(Context ctx) {
        super(ctx);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new ImageViewHolder();
    }

    @Override
    public int getItemViewType(int pos) {
        return super.getItemViewType(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }


    public final class ImageViewHolder extends ViewHolder {
        public final UploadImageAdapter adapter = UploadImageAdapter.this;

        public ImageView image;

        public ImageViewHolder() {
            super(R.layout.upload_image_item);
            image = (ImageView) findViewById(R.id.icon);
        }

        @Override
        public void onBindView(int pos) {
            // Items must be Strings or null; any other type throws ClassCastException.
            String data = (String) UploadImageAdapter.this.getItem(pos);
            // TextUtils.isEmpty is true for both null and "", so either value gets the
            // placeholder.
            if (TextUtils.isEmpty(data)) {
                // An empty entry shows the placeholder for adding a new image
                image.setImageDrawable(ContextCompat.getDrawable(UploadImageAdapter.this.getContext(), R.drawable.update));
            } else {
                // Same four equal 15.0f corner values as the uninstall rows.
                CoilHelper.Companion.get().loadImageRounded(image, data, 15.0f, 15.0f, 15.0f, 15.0f);
            }
            // The listener receives data even when it is empty or null, together with pos.
            image.setOnClickListener(new UploadImageClickListener(this, data, pos));
        }
    }

    public interface ImageCallback {
        void onImageClick(String data, int pos);
    }

}
