/*
 * Lists balance records vertically, one row per record, with a date column, a title and an amount
 * string. Each holder finds its three text views once, and onBindView copies the entity's
 * preformatted strings into them.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BalanceEntity;
import com.lormedex.ydn.helper.WLinearLayoutManager;

public class BalanceAdapter extends MAdapter {

  public BalanceAdapter(@Nullable Context context) {
    super(context);
  }

  @NonNull
  @Override
  public RecyclerView.LayoutManager generateDefaultLayoutManager(@NonNull Context context) {
    // A vertical, non-reversed linear layout is used when the caller supplies no manager; the
    // passed context is ignored in favour of the adapter's.
    return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new BalanceViewHolder();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The parent and viewType are ignored, so every row uses one holder type.
    return newViewHolder();
  }

  public final class BalanceViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

    @NonNull
    public TextView dateView;
    @NonNull
    public TextView titleView;
    @NonNull
    public TextView moneyView;

    private BalanceViewHolder() {
      super(2131427510);
      dateView = findViewById(2131232099);
      titleView = findViewById(2131232102);
      moneyView = findViewById(2131231884);
    }

    @Override
    public void onBindView(int position) {
      BalanceEntity item = (BalanceEntity) BalanceAdapter.this.getItem(position);
      // A null item leaves a recycled row showing its previous record.
      if (item == null) {
        return;
      }
      String date = item.getDate_str();
      String time = item.getTime_str();
      // A row whose date text equals the literal 时间 shows only that text. Any other row shows the
      // date and the time on two lines: date "A" and time "B" display as "A\nB".
      if ("时间".equals(date)) {
        dateView.setText(date);
      } else {
        dateView.setText(date + "\n" + time);
      }
      titleView.setText(item.getTitle());
      // The amount is shown exactly as the entity formats it; no currency or sign is added here.
      moneyView.setText(item.getMoney_str());
    }
  }
}
