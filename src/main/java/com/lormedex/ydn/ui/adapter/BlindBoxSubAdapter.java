/*
 * Shows the prizes of one blind-box tier in a horizontal list nested inside a BlindBoxAdapter row.
 * Each holder sizes its image and name so that four cells span the screen width. The constructor
 * does this sizing once, and onBindView only loads the rounded image and sets the name.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BlindBoxEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class BlindBoxSubAdapter extends MAdapter {

  public BlindBoxSubAdapter(@Nullable Context context) {
    super(context);
  }

  @NonNull
  @Override
  public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
    // The horizontal orientation lets the prizes scroll sideways inside the vertical tier list.
    return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new BlindBoxSubViewHolder();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The parent and viewType are ignored; every prize uses the same holder.
    return newViewHolder();
  }

  public final class BlindBoxSubViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

    @NonNull
    public ImageView imageView;
    @NonNull
    public TextView nameView;

    private BlindBoxSubViewHolder() {
      super(2131427518);
      imageView = findViewById(2131231171);
      nameView = findViewById(2131232004);

      int screenWidth = DensityUtil.screenWidthPx(BlindBoxSubAdapter.this.getContext());
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
      // 103 dp is taken from the screen width and the rest is split into four cells. At 1080 px
      // and density 3, 103 dp is 309 px, so (1080 - 309) / 4 gives 192 px.
      int imageWidth = (screenWidth - DensityUtil.dp2px(BlindBoxSubAdapter.this.getContext(),103))/4;
      layoutParams.width = imageWidth;
      // The height is the width times 1.28, truncated; 192 px wide gives (int) 245.76, which is
      // 245 px.
      layoutParams.height = (int)((double)imageWidth*1.28);
      imageView.setLayoutParams(layoutParams);

      LinearLayout.LayoutParams nameLayoutParams = (LinearLayout.LayoutParams)nameView.getLayoutParams();
      // The name gets the same width as the image, so labels line up under their pictures and wrap
      // rather than widen the cell.
      nameLayoutParams.width = (screenWidth - DensityUtil.dp2px(BlindBoxSubAdapter.this.getContext(),103))/4;
      nameView.setLayoutParams(nameLayoutParams);
    }

    @Override
    public void onBindView(int position) {
      BlindBoxEntity.ListDTO item = (BlindBoxEntity.ListDTO) BlindBoxSubAdapter.this.getItem(position);
      if (item == null) {
        // A null prize returns before the image loads, leaving the recycled cell's previous
        // content.
        return;
      }

      String img = item.getList_img();
      // Each of the four corners is rounded by 15f, matching the tier background in
      // BlindBoxAdapter.
      CoilHelper.Companion.get().loadImageRounded(imageView, img, 15f, 15f, 15f, 15f);

      String name = item.getGame_name();
      nameView.setText(name);

    }
  }
}
