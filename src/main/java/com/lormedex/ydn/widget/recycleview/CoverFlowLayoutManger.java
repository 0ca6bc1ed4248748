/*
 * A horizontal LinearLayoutManager that shrinks each attached item by its distance from the list's
 * centre and reports the item nearest the centre when scrolling stops. Scaling is recomputed after
 * every layout pass and every horizontal scroll, so views do not keep a stale scale.
 * selectedListener is optional and is read only on the idle state.
 */
package com.lormedex.ydn.widget.recycleview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式横向布局：越靠近中间的项越大，两侧逐渐缩小。滚动停下时回调停在中间的项
 */
public class CoverFlowLayoutManger extends LinearLayoutManager {

    /** 两侧边缘处的缩放比例 */
    private static final float MIN_SCALE = 0.8f;

    public OnSelectedListener selectedListener;

    public CoverFlowLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Runs after the base layout so that scaling uses the new decorated positions.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    /**
     * 已有子项时把 position 滚到正中间，否则滚到开头
     */
    @Override
    public void scrollToPosition(int position) {
        if (getChildCount() == 0) {
            super.scrollToPosition(position);
            return;
        }
        // Uses the first attached child's width for the target item; the offset centres that
        // width, e.g. width 1080 and item 600 give offset 240.
        int itemWidth = getDecoratedMeasuredWidth(getChildAt(0));
        scrollToPositionWithOffset(position, (getWidth() - itemWidth) / 2);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The centre child is picked only once the list is at rest; with no attached children
        // nothing is reported.
        if (state == RecyclerView.SCROLL_STATE_IDLE && selectedListener != null) {
            View center = findCenterChild();
            if (center != null) {
                selectedListener.onItemSelected(getPosition(center));
            }
        }
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // fraction is 0 at the centre and reaches 1 at the list edge or beyond. Example: width
            // 1000 and child centre 250 give |250 - 500| / 500 = 0.5, so the scale is 1 - 0.2 *
            // 0.5 = 0.9.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / center);
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private View findCenterChild() {
        float center = getWidth() / 2f;
        View closest = null;
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center);
            // Strict less-than keeps the first of two equally distant children.
            if (distance < minDistance) {
                minDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * 中间项变化回调
     */
    public interface OnSelectedListener {

        default void onItemSelected(int position) {
        }
    }
}
