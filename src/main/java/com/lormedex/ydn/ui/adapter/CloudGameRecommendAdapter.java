/*
 * Shows recommended cloud games in a horizontal row, three cards per screen width, each with a
 * cover and a name from a CloudGameDetailEntity.RandomDTO. The adapter returns a horizontal
 * WLinearLayoutManager and builds every holder through newViewHolder. CloudGameRecommendViewHolder
 * sizes its outer layout and card once when constructed. onBindView then fills the name, loads the
 * cover through CoilHelper, and attaches a CloudGameDetailClickListener built from the holder and
 * the item.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.item.CloudGameDetailClickListener;

import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.CloudGameDetailEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class CloudGameRecommendAdapter extends MAdapter {
    public OnItemClickListener onItemClickListener;

    public CloudGameRecommendAdapter(Context context) {
        super(context);
    }

    public ViewHolder newViewHolder() {
        return new CloudGameRecommendViewHolder();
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
    public interface OnItemClickListener {
    }
    //endregion

    public final class CloudGameRecommendViewHolder extends ViewHolder {
        public final CloudGameRecommendAdapter adapter = CloudGameRecommendAdapter.this;
        public ImageView coverView;
        public LinearLayout clickLayout;
        public CardView cardView;
        public TextView nameView;

        CloudGameRecommendViewHolder() {
            super(R.layout.item_cloud_game_recommend);
            coverView = (ImageView) findViewById(R.id.iv_cover);
            clickLayout = (LinearLayout) findViewById(R.id.ll_layout);
            cardView = (CardView) findViewById(R.id.cv_view);
            nameView = (TextView) findViewById(R.id.tv_title);

            // Width is set on the outer clickable layout and height only on the card inside it, so
            // the 1.28 ratio applies to the card alone.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) clickLayout.getLayoutParams();
            // With a 1080px screen and dp2px giving 192px for 64dp, (1080 - 192) / 3 = 296px per
            // card, and the card height below is (int) (296 * 1.28) = 378px. Integer division
            // drops any remainder pixels.
            int width = (DensityUtil.screenWidthPx(getContext()) - DensityUtil.dp2px(getContext(), 32 * 2)) / 3;
            layoutParams.width = width;
            clickLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams cardLayoutParams = cardView.getLayoutParams();
            cardLayoutParams.height = (int) (width * 1.28);
            cardView.setLayoutParams(cardLayoutParams);
        }

        @Override
        public void onBindView(int position) {
            CloudGameDetailEntity.RandomDTO item = (CloudGameDetailEntity.RandomDTO) getItem(position);
            // A null item returns early, leaving the previous name, cover and click listener in
            // place.
            if (item == null) return;
            nameView.setText(item.getGame_name());
            CoilHelper.Companion.get().loadImage(coverView, item.getCover());
            // Set on each bind so a recycled card reports the game currently shown.
            clickLayout.setOnClickListener(new CloudGameDetailClickListener(this, item));
        }
    }
}
