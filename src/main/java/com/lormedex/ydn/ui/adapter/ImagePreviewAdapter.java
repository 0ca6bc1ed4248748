/*
 * Shows a set of images by URL, one zoomable PhotoView per item, and loads each image through
 * CoilHelper when its row is bound. The holder uses the layout's root view itself as the
 * PhotoView.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.CoilHelper;

public final class ImagePreviewAdapter extends MAdapter {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagePreviewAdapter.ImagePreviewViewHolder();
    }

    public final class ImagePreviewViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public final PhotoView photoView;

        private ImagePreviewViewHolder() {
            super(R.layout.item_image_preview);
            // The root of item_image_preview must be a PhotoView, or this cast throws when the
            // holder is created.
            photoView = (PhotoView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            // The items in this adapter are plain URL strings, not entities.
            String url = (String) ImagePreviewAdapter.this.getItem(position);
            CoilHelper.Companion.get().loadImage(photoView, url);
        }
    }
}
