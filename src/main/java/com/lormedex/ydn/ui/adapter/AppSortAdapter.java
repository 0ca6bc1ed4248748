/*
 * Shows a vertical list of category groups. Each row has a cover image, a group name and a nested
 * three-column grid of child entries, which AppSortSubAdapter fills. Each view holder creates one
 * sub-adapter in its constructor and gives it the bound group's children on every bind. Taps on
 * the group card go to AppSortClickListener, and taps on children go through AppSortSubCallback;
 * both receive the holder and the current group entity.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.AppSortEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WGridLayoutManager;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import app.ui.adapter.item.AppSortClickListener;
import app.ui.adapter.item.AppSortSubCallback;
import app.util.text.TextHelper;

/**
 * desc   : 分类适配器
 */
public class AppSortAdapter extends MAdapter {

  public OnSortClickListener sortListener;

  public AppSortAdapter(@Nullable Context context) {
    super(context);
  }

  @NonNull
  @Override
  public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
    // The passed context is not used; the manager is built from the adapter's own context.
    return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new AppSortViewHolder();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  /**
   * The parent and viewType are ignored, so every row gets the same holder type from
   * newViewHolder.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return newViewHolder();
  }

  /**
   * Receives the tapped group entity plus an int whose meaning is left to the implementer.
   */
  public interface OnSortClickListener {
    void onSortClick(AppSortEntity item, int type);
  }

  public final class AppSortViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
      /**
       * Lets code that holds only the view holder, such as the click listeners, reach the owning
       * adapter.
       */
      public final AppSortAdapter adapter = AppSortAdapter.this;

    public WrapRecyclerView recyclerView;
    public AppSortSubAdapter subAdapter;
    @NonNull
    public ImageView coverImage;
    @NonNull
    public TextView groupNameView;
    @NonNull
    public CardView cardView;
    @NonNull
    public View dividerView;

    /**
     * Runs once per holder, so the sub-adapter, the grid decoration and the layout manager are set
     * up once and reused across rebinds.
     */
    private AppSortViewHolder() {
      super(2131427503);
      subAdapter = new AppSortSubAdapter(AppSortAdapter.this.getContext());
      coverImage = findViewById(2131231170);
      groupNameView = findViewById(2131232004);
      cardView = findViewById(2131230943);
      dividerView = findViewById(2131232177);
      recyclerView = findViewById(2131231510);
      TextHelper.addGridDecoration(30, false, recyclerView);

      // The three spans match AppSortSubAdapter's divider rule, which hides the divider on every
      // third cell.
      recyclerView.setLayoutManager(new WGridLayoutManager(AppSortAdapter.this.getContext(), 3));
    }

    @Override
    public void onBindView(int position) {

      // Only the last row shows the divider; with 5 groups, only position 4 makes it VISIBLE.
      if (position == AppSortAdapter.this.getCount() - 1) {
        dividerView.setVisibility(View.VISIBLE);
      } else {
        dividerView.setVisibility(View.GONE);
      }

      AppSortEntity item = (AppSortEntity) AppSortAdapter.this.getItem(position);
      // A null item returns after the divider has been updated, but the rest of a recycled row
      // keeps its old content.
      if (item == null) {
        return;
      }

      // A null or empty cover URL falls back to a local drawable; otherwise the image is loaded
      // through CoilHelper.
      if (TextUtils.isEmpty(item.getCover_img())) {
        coverImage.setImageDrawable(ContextCompat.getDrawable(AppSortAdapter.this.getContext(), 2131165607));
      } else {
        CoilHelper.Companion.get().loadImage(coverImage, item.getCover_img());
      }
      String groupName = item.getGroupName();
      groupNameView.setText(TextUtils.isEmpty(groupName) ? "其它" : groupName);

      // A fresh listener is made on each bind, so a recycled card reports the group it now shows,
      // not an earlier one.
      cardView.setOnClickListener(new AppSortClickListener(AppSortViewHolder.this, item));

      // The callback is replaced before the data is set, so child cells of a reused grid point at
      // the current group.
      subAdapter.childListener = new AppSortSubCallback(AppSortViewHolder.this, item);
      recyclerView.setAdapter(subAdapter);
      subAdapter.setData(item.getChild());
    }
  }
}
