/*
 * Shows the blind-box tiers as a vertical list. Each row has a name, a probability text, a rounded
 * background image and a nested list of prizes, which BlindBoxSubAdapter fills. Each holder
 * creates its sub-adapter once in its constructor and gives it the bound tier's prize list on
 * every bind.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BlindBoxEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;

import java.util.List;

public class BlindBoxAdapter extends MAdapter {

  public BlindBoxAdapter(@Nullable Context context) {
    super(context);
  }

  @NonNull
  @Override
  public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
    // A vertical, non-reversed linear layout is used, built from the adapter's own context.
    return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new BlindBoxViewHolder();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The parent and viewType are ignored, so every tier row uses one holder.
    return newViewHolder();
  }

  public final class BlindBoxViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

    @NonNull
    public TextView titleView;
    @NonNull
    public TextView percentView;
    @NonNull
    public WrapRecyclerView listView;
    public BlindBoxSubAdapter subAdapter;
    @NonNull
    public ImageView imageView;

    private BlindBoxViewHolder() {
      super(2131427516);
      // Each row owns one sub-adapter for its lifetime, so rebinding swaps the data rather than
      // creating adapters.
      subAdapter = new BlindBoxSubAdapter(BlindBoxAdapter.this.getContext());
      titleView = findViewById(2131232004);
      percentView = findViewById(2131232024);
      listView = findViewById(2131231510);
      imageView = findViewById(2131231171);
    }

    @Override
    public void onBindView(int position) {
      BlindBoxEntity item = (BlindBoxEntity) BlindBoxAdapter.this.getItem(position);
      String name = item.getName();
      titleView.setText(name);
      String percent = item.getPercent();
      // The percent string follows the fixed label 概率 without any formatting; a value of "5%"
      // shows as "概率5%".
      percentView.setText("概率" + percent);

      String image = item.getCard_bg();
      // The four 15f values round each corner equally.
      CoilHelper.Companion.get().loadImageRounded(imageView,image,15f,15f,15f,15f);

      List<BlindBoxEntity.ListDTO> blindBoxList = item.getList();
      // No layout manager is set on listView here; BlindBoxSubAdapter overrides
      // generateDefaultLayoutManager with a horizontal one.
      listView.setAdapter(subAdapter);
      // Setting the data after the adapter replaces any prizes from a tier shown earlier in this
      // recycled row.
      subAdapter.setData(blindBoxList);
    }
  }
}
