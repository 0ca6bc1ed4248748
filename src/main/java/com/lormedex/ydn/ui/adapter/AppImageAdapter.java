/*
 * Shows a horizontal strip of images from String items. Each image loads with corners of radius 10
 * into a fixed-size container, and a badge view shows only on the first item. ImageViewHolder
 * sizes its container once when built. On each bind it sets the badge visibility, loads the image
 * and attaches an AppImagePreviewClickListener carrying the position.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.AppImagePreviewClickListener;

public class AppImageAdapter extends MAdapter {

    public OnImageItemListener itemListener;

    public AppImageAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder createViewHolder() {
        return new ImageViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
        // Images run left to right in a WLinearLayoutManager, not reversed.
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same ImageViewHolder, since parent and viewType are not
        // consulted.
        return createViewHolder();
    }

    public interface OnImageItemListener {
    }

    public final class ImageViewHolder extends ViewHolder {
        public final AppImageAdapter adapter = AppImageAdapter.this;

        public ImageView imageView;
        public View firstBadge;
        public LinearLayout container;

        public ImageViewHolder() {
            super(2131427502);
            imageView = (ImageView) findViewById(2131231171);
            firstBadge = findViewById(2131232177);
            container = (LinearLayout) findViewById(2131231276);
            // About 2.5 images per screen width, with a 4:5 aspect ratio
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // On a 1080 px screen at 3 px per dp, 35 dp is 105 px, so the width is (1080 - 105) /
            // 2.5 = 390.
            int width = (int) ((DensityUtil.screenWidthPx(AppImageAdapter.this.getContext())
                    - DensityUtil.dp2px(AppImageAdapter.this.getContext(), 35f)) / 2.5);
            params.width = width;
            // Height is 1.25 times the width, truncated: 390 * 1.25 = 487.5 becomes 487.
            int height = (int) (width * 1.25);
            params.height = height;
            container.setLayoutParams(params);
        }

        @Override
        public void onBindView(int position) {

            // The cast requires items to be Strings, each passed to the loader as the image
            // source.
            String value = (String) getItem(position);

            // Both branches set visibility, so a recycled holder moved away from position 0 hides
            // the badge again.
            if (position == 0) {
                firstBadge.setVisibility(View.VISIBLE);
            } else {
                firstBadge.setVisibility(View.GONE);
            }

            CoilHelper.Companion.get().loadImageRounded(imageView, value, 10f, 10f, 10f, 10f);
            // A new listener per bind keeps the captured position in step with the image shown.
            container.setOnClickListener(new AppImagePreviewClickListener(this, position));
        }
    }

}
