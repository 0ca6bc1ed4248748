/*
 * Shows a horizontal strip of image strings, each drawn with rounded corners and sized so that
 * three items span the screen width less 64 dp. Sizes are worked out once, in the holder's
 * constructor, and onBindView only loads the image and sets a click listener that receives the
 * position. Items are cast straight to String, so the adapter's list must hold image source
 * strings.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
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

import app.ui.adapter.item.GamePostImageClickListener;

public class GamePostImageAdapter extends MAdapter {
    public PostImageCallback listener;

    public GamePostImageAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newHolder() {
        return new PostImageViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Horizontal, so the fixed-width items sit side by side.
        return new WLinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder();
    }

    public final class PostImageViewHolder extends ViewHolder {
        public final GamePostImageAdapter adapter = GamePostImageAdapter.this;
        public LinearLayout containerLayout;
        public ImageView photoImage;

        public PostImageViewHolder() {
            super(2131427546);
            photoImage = (ImageView) findViewById(2131231171);
            containerLayout = (LinearLayout) findViewById(2131231276);

            // Three images per row; image height is 1.28 times the item width
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) containerLayout.getLayoutParams();
            // For example, on a 1080 px screen where dp2px turns 64 dp into 192 px, the width is
            // 888 px, each item is 296 px wide, and the photo is 378 px tall after the int cast.
            int width = (DensityUtil.screenWidthPx(GamePostImageAdapter.this.getContext())
                    - DensityUtil.dp2px(GamePostImageAdapter.this.getContext(), 64.0F));
            // The RecyclerView.LayoutParams cast needs the container to be the item's root view
            // inside the RecyclerView, and integer division drops any remainder of the three-way
            // split.
            layoutParams.width = width / 3;
            containerLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams photoParams = photoImage.getLayoutParams();
            photoParams.height = (int) (layoutParams.width * 1.28);
            photoImage.setLayoutParams(photoParams);
        }

        @Override
        public void onBindView(final int position) {
            String imgUrl = (String) getItem(position);
            // All four corner radii are 18.
            CoilHelper.Companion.get().loadImageRounded(photoImage, imgUrl, 18f, 18f, 18f, 18f);
            // Only the position is passed, not the image string.
            containerLayout.setOnClickListener(new GamePostImageClickListener(this, position));
        }
    }

    public interface PostImageCallback {
    }
}
