/*
 * RecyclerView adapter base where each holder inflates its own layout and binds itself through
 * onBindView. The adapter remembers the RecyclerView it is attached to, uses it as the inflation
 * parent and passes it to click callbacks, and installs a default layout manager if the view has
 * none. Item clicks are wired when a holder is built, so setOnItemClickListener must come before
 * holders are created.
 */
package com.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : RecyclerView 适配器技术基类
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** 上下文对象 */
    private final Context mContext;

    /** RecyclerView 对象（没有依附时为 null） */
    private RecyclerView mRecyclerView;

    /** 条目点击监听器 */
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Only the position is handed over; the holder reads its data from the adapter itself.
        holder.onBindView(position);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 设置条目点击监听（需在创建条目之前设置）
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener is read in the ViewHolder constructor, so holders that already exist keep
        // no listener.
        mItemClickListener = listener;
    }

    /**
     * RecyclerView 没有布局管理器时使用的默认布局管理器
     */
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // An existing layout manager is kept; the default is used only when none is set.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = generateDefaultLayoutManager(mContext);
            // A subclass can return null to leave the layout manager unset.
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // After detaching, holders built later inflate with a null parent, and click callbacks
        // receive null.
        mRecyclerView = null;
    }

    /**
     * 条目 ViewHolder，构造时按布局 ID 生成条目布局
     */
    public abstract class ViewHolder extends BaseViewHolder {

        public ViewHolder(@LayoutRes int id) {
            // Inflating against the RecyclerView keeps the root's layout_width and layout_height;
            // with a null parent, before attachment, those root attributes are dropped.
            super(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
            if (mItemClickListener != null) {
                // getLayoutPosition and mRecyclerView are read at click time, so the position
                // reflects moves since creation and can be -1 (NO_POSITION) for an item being
                // removed.
                itemView.setOnClickListener(view -> mItemClickListener.onItemClick(mRecyclerView, itemView, getLayoutPosition()));
            }
        }

        /**
         * 绑定数据
         */
        public abstract void onBindView(int position);

        public Drawable getDrawable(@DrawableRes int id) {
            // Uses the enclosing adapter's context, not the item view's.
            return ContextCompat.getDrawable(getContext(), id);
        }
    }

    /**
     * ViewHolder 的通用方法。放在不依赖适配器泛型的静态类里，
     * 这样原始类型的适配器子类（extends MAdapter）里 findViewById 仍是泛型方法，不被擦除成 View
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * The generic return lets callers assign without a cast; a wrong target type throws
         * ClassCastException at the assignment.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {

        /**
         * 当 RecyclerView 某个条目被点击时回调
         *
         * @param recyclerView      RecyclerView 对象（条目不在 RecyclerView 中时为 null）
         * @param itemView          被点击的条目对象
         * @param position          被点击的条目位置
         */
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
