/*
 * Renders a row of selectable membership plans. Each cell shows a name and a price and may show a
 * promotion tag and a struck-through original price. The entity's isChoice flag picks the text
 * colour and background that mark the selected plan. Clicks go to BigMemberMenuClickListener with
 * the holder and the adapter position rather than the entity, so the handler must resolve the plan
 * through the adapter's data.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.base.R;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BigMemberMenuEntity;

import app.ui.adapter.item.BigMemberMenuClickListener;

public class BigMemberMenuAdapter extends MAdapter {

  /**
   * Typed by an interface with no methods; it is reachable from a holder through the adapter
   * field.
   */
  public OnMenuClickListener menuListener;

  public BigMemberMenuAdapter(@Nullable Context context) {
    super(context);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new BigMemberMenuViewHolder();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The parent and viewType are ignored, so every plan cell uses the same holder.
    return newViewHolder();
  }

  public interface OnMenuClickListener {

  }

  public final class BigMemberMenuViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
      public final BigMemberMenuAdapter adapter = BigMemberMenuAdapter.this;

    @NonNull
    public TextView nameView;
    @NonNull
    public TextView priceView;
    @NonNull
    public TextView originalPriceView;
    @NonNull
    public TextView hotTagView;
    @NonNull
    public CardView backgroundView;

    private BigMemberMenuViewHolder() {
      super(2131427513);
      ImageView image = findViewById(2131231171);
      nameView = findViewById(2131232102);
      priceView = findViewById(2131232040);
      originalPriceView = findViewById(2131232146);
      hotTagView = findViewById(2131232107);
      backgroundView = findViewById(2131230881);
    }

    @Override
    public void onBindView(final int position) {
      BigMemberMenuEntity item = (BigMemberMenuEntity) BigMemberMenuAdapter.this.getItem(position);
      String text = item.getName();
      nameView.setText(text);
      final double price = item.getPrice();
      // Only the type string "perpetual" gets the tag and the fixed ¥999 original price; any other
      // type, including null, takes the else branch.
      if ("perpetual".equals(item.getType())) {
        hotTagView.setVisibility(View.VISIBLE);
        hotTagView.setText("人气推荐");
        originalPriceView.setVisibility(View.VISIBLE);
        originalPriceView.setText("¥999");
        // setFlags replaces all paint flags with strike-through plus anti-alias. The flags stay on
        // a recycled view, which does no harm because the other branch hides that view.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      } else {
        // GONE removes the original price from layout, while INVISIBLE keeps the tag's space so
        // plan cells stay the same height.
        originalPriceView.setVisibility(View.GONE);
        hotTagView.setVisibility(View.INVISIBLE);
      }
      // The price is concatenated from a double, so a price of 30 shows as "¥30.0".
      priceView.setText("¥" + price);

      // The selected plan gets white text and one background, and every other plan gets white75
      // text and another. Both branches set both values, so recycled cells never keep a stale
      // highlight.
      if (item.isChoice()) {
        nameView.setTextColor(ContextCompat.getColor(BigMemberMenuAdapter.this.getContext(), R.color.white));
        backgroundView.setBackground(ContextCompat.getDrawable(
            BigMemberMenuAdapter.this.getContext(), 2131165616));
      } else {
        nameView.setTextColor(
            ContextCompat.getColor(BigMemberMenuAdapter.this.getContext(), R.color.white75));
        backgroundView.setBackground(ContextCompat.getDrawable(
            BigMemberMenuAdapter.this.getContext(), 2131165614));
      }
      // The listener receives the position, not the entity, so the handler reads the plan through
      // the adapter's data.
      backgroundView.setOnClickListener(new BigMemberMenuClickListener(BigMemberMenuViewHolder.this,position));
    }
  }
}
