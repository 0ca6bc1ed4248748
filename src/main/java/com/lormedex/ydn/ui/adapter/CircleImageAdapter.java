/*
 * Renders a horizontal strip of images from a list of path strings, three per screen width, each
 * with rounded corners. CircleAdapter owns one instance per post row, fills it with setData and
 * assigns onItemClickListener. This adapter's holders attach a CircleImagePositionClickListener
 * built from the holder and the position. Sizing is done once per holder in its constructor, and
 * binding loads the image through CoilHelper.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.CircleImagePositionClickListener;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class CircleImageAdapter extends MAdapter {
    /**
     * Declared with OnImageClickListener, whose onImageClick takes an int position. It is set from
     * outside, as CircleAdapter does on each bind.
     */
    public OnImageClickListener onItemClickListener;

    public CircleImageAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new CircleImageViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    //region Item监听方法
    public interface OnImageClickListener {
        void onImageClick(int position);
    }
    //endregion

    public final class CircleImageViewHolder extends ViewHolder {
        public final CircleImageAdapter adapter = CircleImageAdapter.this;
        public LinearLayout itemLayout;
        public ImageView imageView;

        CircleImageViewHolder() {
            super(R.layout.item_circle_image);
            itemLayout = (LinearLayout) findViewById(R.id.ll_layout);
            imageView = (ImageView) findViewById(R.id.iv_cover);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            // Three cells fill the screen width minus 64dp. With a 1080px screen and dp2px giving
            // 192px, (1080 - 192) / 3 = 296px wide, and the image below becomes (int) (296 * 1.28)
            // = 378px tall.
            int width = (DensityUtil.screenWidthPx(getContext()) - DensityUtil.dp2px(getContext(), 32 * 2)) / 3;
            layoutParams.width = width;
            itemLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
            imageLayoutParams.height = (int) (width * 1.28);
            imageView.setLayoutParams(imageLayoutParams);
        }

        @Override
        public void onBindView(int position) {
            String item = (String) getItem(position);
            // Each of the four corners gets an 18f radius.
            CoilHelper.Companion.get().loadImageRounded(imageView, item, 18f, 18f, 18f, 18f);
            // The listener gets only the holder and the position, not the path string.
            itemLayout.setOnClickListener(new CircleImagePositionClickListener(this, position));
        }
    }
}
