/*
 * Keeps the list behind a RecyclerView adapter and pairs each change with the matching notify
 * call, so the count and positions stay in step with mDataSet. The list is held by reference:
 * setData stores the caller's list and getData returns it, so edits made outside change the
 * adapter without any notification.
 */
package com.lormedex.ydn.base;

import android.content.Context;

import com.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 带数据集合的 RecyclerView 适配器
 * 继承原始类型的 BaseAdapter：子类（包括 MAdapter<T>）的 onCreateViewHolder 可以直接返回 RecyclerView.ViewHolder
 */
@SuppressWarnings("rawtypes")
public abstract class AppAdapter<T> extends BaseAdapter {

    /** 列表数据 */
    private List<T> mDataSet;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /** 子类开启 setHasStableIds 时以位置为 id */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取数据总数
     */
    public int getCount() {
        // A null list counts as zero items.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * 设置新的数据
     */
    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    /**
     * 获取当前数据
     */
    public List<T> getData() {
        return mDataSet;
    }

    /**
     * 追加一些数据
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // An empty or null list is replaced via setData, so later calls append into the caller's
        // list, which must then be mutable. Example: with 3 items, adding 2 calls
        // notifyItemRangeInserted(3, 2).
        if (mDataSet == null || mDataSet.isEmpty()) {
            setData(data);
            return;
        }
        int start = mDataSet.size();
        mDataSet.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 清空当前数据
     */
    public void clearData() {
        // Clearing also empties the list the caller passed to setData.
        if (mDataSet == null) {
            return;
        }
        mDataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取某个位置上的数据
     */
    public T getItem(int position) {
        // Only a null list gives null; a bad position on a present list throws
        // IndexOutOfBoundsException.
        return mDataSet == null ? null : mDataSet.get(position);
    }

    /**
     * 更新某个位置上的数据
     */
    public void setItem(int position, T item) {
        // Needs a data set already present, as do both removeItem overloads.
        mDataSet.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * 添加单条数据
     */
    public void addItem(T item) {
        // Creating the list here lets addItem work before any setData.
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        mDataSet.add(item);
        notifyItemInserted(mDataSet.size() - 1);
    }

    /**
     * 删除单条数据
     */
    public void removeItem(T item) {
        // indexOf matches by equals, so only the first equal item is removed.
        int index = mDataSet.indexOf(item);
        if (index != -1) {
            removeItem(index);
        }
    }

    public void removeItem(int position) {
        mDataSet.remove(position);
        // Items after position shift down by one.
        notifyItemRemoved(position);
    }
}
