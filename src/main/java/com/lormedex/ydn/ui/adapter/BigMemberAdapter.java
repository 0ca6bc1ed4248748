/*
 * Shows member game entries as tiles, each with a cover image and a game name. No layout manager
 * is overridden, so the MAdapter default applies. Each bind loads the cover through CoilHelper and
 * attaches a BigMemberClickListener that carries the holder and the bound entity.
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
import com.lormedex.ydn.base.MAdapter;
import com.lormedex.ydn.entity.BigMemberEntity;
import com.lormedex.ydn.helper.CoilHelper;

import app.ui.adapter.item.BigMemberClickListener;

/**
 * desc   : 大会员板块
 */
public class BigMemberAdapter extends MAdapter {

  /**
   * Typed by an interface that declares no methods; the holder's adapter field exposes it to code
   * that holds only a view holder.
   */
  public OnMemberClickListener memberListener;

  public BigMemberAdapter(@Nullable Context context) {
    super(context);
  }

  public BaseAdapter.ViewHolder newViewHolder() {
    return new BigMemberViewHolder();
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The parent and viewType are ignored; all tiles share one holder type.
    return newViewHolder();
  }

  public interface OnMemberClickListener {

  }

  public final class BigMemberViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
      /**
       * Lets the click listener, which receives only the holder, reach this adapter.
       */
      public final BigMemberAdapter adapter = BigMemberAdapter.this;

    @NonNull
    public ImageView coverImage;
    @NonNull
    public TextView titleView;
    @NonNull
    public LinearLayout container;

    private BigMemberViewHolder() {
      super(2131427512);
      coverImage = findViewById(2131231171);
      titleView = findViewById(2131232004);
      container = findViewById(2131231276);
    }

    @Override
    public void onBindView(final int position) {
      BigMemberEntity item = (BigMemberEntity) BigMemberAdapter.this.getItem(position);
      // A null entry returns before any view is touched, so a recycled tile keeps its old content.
      if (item == null) {
        return;
      }
      titleView.setText(item.getGame_name());
      // The same local drawable is passed twice, as the image shown while loading and as the one
      // shown on failure, so a tile never stays blank.
      CoilHelper.Companion.get().loadImage(coverImage, item.getList_img(),
          ContextCompat.getDrawable(BigMemberAdapter.this.getContext(), 2131165568),
          ContextCompat.getDrawable(BigMemberAdapter.this.getContext(), 2131165568));

      // A fresh listener per bind ties the click to the entity now shown, not to one from an
      // earlier bind.
      container.setOnClickListener(new BigMemberClickListener(BigMemberViewHolder.this, item));

    }
  }
}
