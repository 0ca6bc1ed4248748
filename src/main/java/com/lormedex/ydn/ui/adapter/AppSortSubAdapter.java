/*
 * Fills the three-column grid of child entries nested in each AppSortAdapter row. Each cell shows
 * the child's title and a divider. A tap on a cell goes to AppSortChildClickListener with the
 * holder and that child entity. The holder exposes its adapter, so code that holds the holder can
 * reach childListener, which AppSortAdapter sets on each bind.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.AppSortEntity;

import app.ui.adapter.item.AppSortChildClickListener;

public class AppSortSubAdapter extends MAdapter {

  public OnChildClickListener childListener;

  public AppSortSubAdapter(@Nullable Context context) {
    super(context);
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The parent and viewType are ignored, so every cell uses the same holder type.
    return newViewHolder();
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new AppSortChildViewHolder();
  }

  /**
   * Declares no methods and serves only as the type of childListener.
   */
  public interface OnChildClickListener {

  }

  public final class AppSortChildViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
      public final AppSortSubAdapter adapter = AppSortSubAdapter.this;

    @NonNull
    public TextView titleView;
    @NonNull
    public RelativeLayout container;
    @NonNull
    public View dividerView;

    private AppSortChildViewHolder() {
      super(2131427504);
      titleView = findViewById(2131232004);
      container = findViewById(2131231555);
      dividerView = findViewById(2131232177);
    }

    @Override
    public void onBindView(int position) {
      // A null entry returns early, leaving a recycled cell's earlier title and divider unchanged.
      AppSortEntity.ChildDTO item = (AppSortEntity.ChildDTO) AppSortSubAdapter.this.getItem(position);
      if (item == null) {
        return;
      }
      titleView.setText(item.getTitle());

      // INVISIBLE hides the divider but keeps its space; this happens on the last cell and at the
      // end of each grid row. With 7 items, positions 2, 5 and 6 are hidden.
      if (position == AppSortSubAdapter.this.getCount() - 1 || ((position + 1) % 3 == 0)) {
        dividerView.setVisibility(View.INVISIBLE);
      } else {
        dividerView.setVisibility(View.VISIBLE);
      }

      // The listener captures the current child, so recycled cells report the right entry.
      container.setOnClickListener(new AppSortChildClickListener(AppSortChildViewHolder.this,item));

    }
  }
}
