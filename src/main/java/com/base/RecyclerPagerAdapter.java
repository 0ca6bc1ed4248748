/*
 * Shows each item of a RecyclerView.Adapter as a ViewPager page by creating and binding a fresh
 * ViewHolder for every page, with no recycling. The holder itself serves as the page key and is
 * matched to its view through itemView.
 */
package com.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * desc   : 把 RecyclerView.Adapter 的条目当作 ViewPager 的页面显示
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RecyclerPagerAdapter extends PagerAdapter {

    /** 提供页面的适配器 */
    private final RecyclerView.Adapter mAdapter;

    public RecyclerPagerAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        // 适配器的数据变了，页面也跟着刷新
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return mAdapter.getItemCount();
    }

    // Returning POSITION_NONE makes the pager destroy and recreate every page on
    // notifyDataSetChanged, so each forwarded adapter change rebinds all pages.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view type for this position is looked up first, so an adapter with several types
        // gets the matching holder. The item view is added to the pager before the holder is
        // returned.
        RecyclerView.ViewHolder holder = mAdapter.createViewHolder(container, mAdapter.getItemViewType(position));
        mAdapter.bindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view is removed; the holder is dropped rather than kept for reuse.
        container.removeView(((RecyclerView.ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((RecyclerView.ViewHolder) object).itemView == view;
    }
}
