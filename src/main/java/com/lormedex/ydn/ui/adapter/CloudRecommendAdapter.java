/*
 * Displays cloud games as a vertical list, each row showing a cover, a name and an introduction
 * from a CloudGameEntity. Unlike the horizontal adapters here, its holders set no sizes in code.
 * The adapter supplies a vertical WLinearLayoutManager and creates every holder through
 * newViewHolder. Each bind fills the texts, loads the image from the entity's url_addr through
 * CoilHelper, and sets a CloudRecommendClickListener built from the holder and the item on the
 * whole ratio layout.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.CloudRecommendClickListener;

import com.widget.layout.RatioFrameLayout;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CloudGameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class CloudRecommendAdapter extends MAdapter {
    public OnItemClickListener onItemClickListener;

    public CloudRecommendAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new CloudRecommendViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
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
    public interface OnItemClickListener {
    }
    //endregion

    public final class CloudRecommendViewHolder extends ViewHolder {
        public final CloudRecommendAdapter adapter = CloudRecommendAdapter.this;
        public ImageView coverView;
        public TextView nameView;
        public TextView introView;
        public RatioFrameLayout ratioLayout;

        CloudRecommendViewHolder() {
            super(R.layout.item_cloud_recommend);
            coverView = (ImageView) findViewById(R.id.iv_cover);
            nameView = (TextView) findViewById(R.id.tv_title);
            introView = (TextView) findViewById(R.id.tv_intro);
            // The ll_layout view is the RatioFrameLayout that takes the row's click.
            ratioLayout = (RatioFrameLayout) findViewById(R.id.ll_layout);
        }

        @Override
        public void onBindView(int position) {
            CloudGameEntity item = (CloudGameEntity) getItem(position);
            // A null item skips binding entirely, including the click listener.
            if (item == null) return;
            nameView.setText(item.getGame_name());
            introView.setText(item.getGame_introduce());
            // The cover comes from url_addr, the only image field the bind reads.
            CoilHelper.Companion.get().loadImage(coverView, item.getUrl_addr());
            ratioLayout.setOnClickListener(new CloudRecommendClickListener(this, item));
        }
    }
}
