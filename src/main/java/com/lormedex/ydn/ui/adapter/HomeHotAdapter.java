/*
 * Builds a horizontally scrolling strip of popular games from HomeGameEntity items. Each holder
 * sizes itself when it is created: the row width is a third of the screen width minus 64 dp, and
 * the cover height is derived from that width. Binding sets the name, loads the cover through
 * CoilHelper with a radius of 18 on all four corners, and attaches a HomeHotClickListener that
 * carries the holder and the entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.HomeGameEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.HomeHotClickListener;

public class HomeHotAdapter extends MAdapter {

    public HomeHotItemListener listener;

    public HomeHotAdapter(Context context) {
        super(context);
    }

    public BaseAdapter.ViewHolder newViewHolder() {
        return new HomeHotViewHolder();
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

    public interface HomeHotItemListener {
    }

    public final class HomeHotViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        public final HomeHotAdapter adapter = HomeHotAdapter.this;

        public ImageView coverView;

        public TextView nameText;

        public LinearLayout itemLayout;

        private HomeHotViewHolder() {
            super(R.layout.item_home_hot);
            coverView = findViewById(R.id.cover_view);
            nameText = findViewById(R.id.title_text);
            itemLayout = findViewById(R.id.item_container);

            // three items fit across the screen; the cover is 1.28 times as high as the item is wide
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            // The cast above holds only when item_container carries RecyclerView.LayoutParams,
            // which means it must be the row's root view in the list.
            int screenWidth = DensityUtil.screenWidthPx(HomeHotAdapter.this.getContext()) - DensityUtil.dp2px(HomeHotAdapter.this.getContext(), 64f);
            // For example, on a 1080 px screen where dp2px(64) returns 192, the width is (1080 -
            // 192) / 3 = 296 px, and the integer division drops any remainder.
            int width = screenWidth / 3;
            layoutParams.width = width;
            itemLayout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams coverLayoutParams = coverView.getLayoutParams();
            // Continuing the example, 296 * 1.28 = 378.88, which the cast truncates to a 378 px
            // tall cover.
            coverLayoutParams.height = (int) (width * 1.28);
            coverView.setLayoutParams(coverLayoutParams);
        }

        @Override
        public void onBindView(int position) {
            HomeGameEntity item = (HomeGameEntity) HomeHotAdapter.this.getItem(position);
            // A null entity stops binding, leaving the views as an earlier bind set them.
            if (item == null) {
                return;
            }
            nameText.setText(item.getGame_name());
            CoilHelper.Companion.get().loadImageRounded(coverView, item.getCover(),
                    18f, 18f, 18f, 18f);
            itemLayout.setOnClickListener(new HomeHotClickListener(this, item));
        }
    }
}
