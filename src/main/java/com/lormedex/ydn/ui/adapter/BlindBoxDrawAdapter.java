/*
 * Shows draw results as fixed-size tiles, three across the screen, with a cover image and a game
 * name. Tile and image sizes come from the screen width once per holder, in the constructor, so
 * binding only sets the content. A click sends the holder and the adapter position to
 * BlindBoxDrawClickListener.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BlindBoxDrawEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.DensityUtil;

import app.ui.adapter.item.BlindBoxDrawClickListener;

public class BlindBoxDrawAdapter extends MAdapter {

  public BlindBoxDrawAdapter(@Nullable Context context) {
    super(context);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new BlindBoxDrawViewHolder();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The parent and viewType are ignored; all tiles share one holder.
    return newViewHolder();
  }

  public final class BlindBoxDrawViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
      public final BlindBoxDrawAdapter adapter = BlindBoxDrawAdapter.this;

    /**
     * The field initializer runs after the super call and before the constructor body, so the
     * width is ready when the body sizes the views.
     */
    public int screenWidth = DensityUtil.screenWidthPx(BlindBoxDrawAdapter.this.getContext());
    @NonNull
    public ImageView imageView;
    @NonNull
    public LinearLayout container;
    @NonNull
    public TextView titleView;

    private BlindBoxDrawViewHolder() {
      super(2131427517);
      imageView = findViewById(2131231171);
      titleView = findViewById(2131232004);
      container = findViewById(2131231276);
      CardView cardView = findViewById(2131230882);

      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)container.getLayoutParams();
      // 7*16 dp is taken from the screen width and the rest is split three ways. At 1080 px and
      // density 3, 112 dp is 336 px, so (1080 - 336) / 3 gives 248 px per tile.
      int avg = (screenWidth - DensityUtil.dp2px(BlindBoxDrawAdapter.this.getContext(),7*16))/3;
      layoutParams.width = avg;
      container.setLayoutParams(layoutParams);

      ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
      // The image height is the tile width times 1.2222, truncated; 248 px wide gives (int) 303.1,
      // which is 303 px tall.
      layoutParams1.height = (int)((double)avg*1.2222);
      imageView.setLayoutParams(layoutParams1);
    }

    @Override
    public void onBindView(int position) {
      BlindBoxDrawEntity item = (BlindBoxDrawEntity) BlindBoxDrawAdapter.this.getItem(position);
      // A null entry returns early, leaving the recycled tile's previous name and image.
      if (item == null) {
        return;
      }

      titleView.setText(item.getGame_name());
      CoilHelper.Companion.get().loadImage(imageView,item.getList_img());

      // The position is passed rather than the entity, so the handler reads the result from the
      // adapter's data.
      container.setOnClickListener(new BlindBoxDrawClickListener(BlindBoxDrawViewHolder.this,position));
    }
  }
}
