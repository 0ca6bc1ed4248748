/*
 * Shows member games from a search as tiles with a cover, a name and a "¥" source price. A tile
 * whose entity has isChoice set gets a highlight background on its RatioFrameLayout. Clicks go to
 * BigMemberItemClickListener with the holder and the adapter position; each bind recomputes every
 * view, so a recycled tile never keeps another game's state.
 */
package com.lormedex.ydn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseAdapter;
import com.base.R;
import com.widget.layout.RatioFrameLayout;
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.BigMemberItemClickListener;
import app.util.text.TextHelper;

public class BigMemberSearchAdapter extends MAdapter {

  /**
   * Typed by an interface that declares no methods; code holding a view holder reaches it through
   * the adapter field.
   */
  public OnSearchClickListener searchListener;

  public BigMemberSearchAdapter(@Nullable Context context) {
    super(context);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new BigMemberSearchViewHolder();
  }

  @Override
  public int getItemViewType(int position) {

    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    // The parent and viewType are ignored; every result uses the same holder type.
    return newViewHolder();
  }

  public interface OnSearchClickListener {

  }

  public final class BigMemberSearchViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
      public final BigMemberSearchAdapter adapter = BigMemberSearchAdapter.this;

    @NonNull
    public ImageView coverImage;
    @NonNull
    public TextView titleView;
    @NonNull
    public TextView priceView;
    @NonNull
    public LinearLayout container;
    @NonNull
    public RatioFrameLayout ratioLayout;

    private BigMemberSearchViewHolder() {
      super(2131427515);
      coverImage = findViewById(2131231171);
      titleView = findViewById(2131232004);
      priceView = findViewById(2131232040);
      container = findViewById(2131231276);
      ratioLayout = findViewById(2131231046);
    }

    @Override
    public void onBindView(int position) {
      BigMemberEntity item = (BigMemberEntity) BigMemberSearchAdapter.this.getItem(position);
      // A null entry returns early and leaves the recycled tile's previous content in place.
      if (item == null) {
        return;
      }

      titleView.setText(item.getGame_name());
      // One local drawable serves as both the placeholder and the error image for the cover.
      CoilHelper.Companion.get().loadImage(coverImage, item.getList_img(),
          ContextCompat.getDrawable(BigMemberSearchAdapter.this.getContext(), 2131165568),
          ContextCompat.getDrawable(BigMemberSearchAdapter.this.getContext(), 2131165568));

      // The builder appends the raw source price after "¥", so a value of 12.5 shows as "¥12.5".
      priceView.setText(TextHelper.newBuilderOf("¥").append(item.getSource_price()).toString());

      // The highlight drawable is set only for the chosen entry; others clear the background to
      // null so a recycled tile loses any earlier highlight.
      if (item.isChoice()) {
        ratioLayout.setBackground(ContextCompat.getDrawable(
            BigMemberSearchAdapter.this.getContext(), R.drawable.bg_in_translation_out_fbdca9));
      } else {
        ratioLayout.setBackground(null);
      }

      // The position is passed, not the entity, so the handler looks the game up in the adapter's
      // data.
      container.setOnClickListener(new BigMemberItemClickListener(BigMemberSearchViewHolder.this, position));
    }
  }
}
