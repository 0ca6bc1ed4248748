/*
 * Vertical LinearLayoutManager set up as a wheel picker. It measures the first item to size the
 * list to a fixed number of rows, and pads the RecyclerView top and bottom so the first and last
 * items can reach the middle row. An attached LinearSnapHelper settles the item nearest the
 * centre, and when scrolling comes to rest the centred position goes to the listener. Instances
 * come only from the Builder. The padding is applied only once onAttachedToWindow has stored the
 * RecyclerView.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚轮选择器的布局管理器：竖直列表只显示 maxItem 行，中间一行为选中项，停止滚动时吸附到中间并回调
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    private final int mMaxItem;
    /**
     * Its snap target is the child nearest the list's centre, which getPickedPosition also reads.
     */
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    private RecyclerView mRecyclerView;
    private OnPickerListener mListener;
    /** 尚未布局出子项时的选中位置，由 scrollToPosition 设置 */
    private int mPendingPosition;

    private PickerLayoutManager(Context context, int maxItem) {
        // With reverseLayout false, position 0 is at the top.
        super(context, VERTICAL, false);
        mMaxItem = maxItem;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // 上下留白画出其余行，首尾两项也能停在中间
        view.setClipToPadding(false);
        // Attaching installs the snap helper's fling and scroll listeners on this RecyclerView.
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls the onMeasure override below instead of
        // measuring by laying out children.
        return false;
    }

    /**
     * 高度取 maxItem 行，上下留白各为 (maxItem - 1) / 2 行
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Every row is taken to be as tall as item 0. Getting the view from the recycler binds it
        // through the adapter.
        View child = recycler.getViewForPosition(0);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        child.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width),
                ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.height));
        int itemHeight = child.getMeasuredHeight();
        int itemWidth = child.getMeasuredWidth();
        // Handed back so the same view can be reused in the real layout.
        recycler.recycleView(child);

        if (mRecyclerView != null) {
            // E.g. item height 100 and maxItem 5 give 200, two rows above and below the middle. An
            // even count rounds down: 4 rows give 150.
            int padding = itemHeight * (mMaxItem - 1) / 2;
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), padding, mRecyclerView.getPaddingRight(), padding);
        }
        // chooseSize obeys an exact or at-most spec from the parent, so a desired height such as 5
        // × 100 = 500 is used only when the parent allows it.
        setMeasuredDimension(chooseSize(widthSpec, itemWidth + getPaddingLeft() + getPaddingRight(), getMinimumWidth()),
                chooseSize(heightSpec, itemHeight * mMaxItem, getMinimumHeight()));
    }

    @Override
    public void scrollToPosition(int position) {
        // Recorded before the super call so getPickedPosition has an answer while no children
        // exist or no snap view is found.
        mPendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports only on transitions to idle. Nothing is reported while dragging or settling, or
        // before a listener and RecyclerView are both set.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null && mRecyclerView != null) {
            mListener.onPicked(mRecyclerView, getPickedPosition());
        }
    }

    /**
     * 当前停在中间的项
     */
    public int getPickedPosition() {
        if (getChildCount() == 0) {
            // Before any child is laid out, this falls back to the last position given to
            // scrollToPosition, which is 0 if none was given.
            return mPendingPosition;
        }
        View center = mSnapHelper.findSnapView(this);
        return center == null ? mPendingPosition : getPosition(center);
    }

    public void setOnPickerListener(OnPickerListener listener) {
        mListener = listener;
    }

    public static final class Builder {

        private final Context mContext;
        /**
         * Defaults to three visible rows.
         */
        private int mMaxItem = 3;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 同时显示的行数，取奇数中间一行才居中
         */
        public Builder setMaxItem(int maxItem) {
            mMaxItem = maxItem;
            return this;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(mContext, mMaxItem);
        }
    }

    public interface OnPickerListener {

        /**
         * 停止滚动后回调选中的位置
         */
        void onPicked(RecyclerView recyclerView, int position);
    }
}
