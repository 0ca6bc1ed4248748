/*
 * LinearLayoutManager that replaces the one inside a ViewPager2 so that programmatic page changes
 * scroll for a fixed time. It copies the original manager's orientation and reproduces
 * ViewPager2's offscreen pre-layout in calculateExtraLayoutSpace. It hands accessibility and
 * focus-scroll requests to the original manager, which it keeps for that purpose.
 */
package com.lormedex.ydn.widget.bannerview.provider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 替换 ViewPager2 内部的布局管理器，使翻页动画耗时为 duration 毫秒。无障碍和子项获取焦点的处理仍交给原布局管理器
 */
public class ScrollDurationManger extends LinearLayoutManager {

    private final ViewPager2 viewPager;
    private final int duration;
    private final LinearLayoutManager linearLayoutManager;

    public ScrollDurationManger(ViewPager2 viewPager, int duration, LinearLayoutManager linearLayoutManager) {
        // reverseLayout is false, so pages are laid out in adapter order.
        super(viewPager.getContext(), linearLayoutManager.getOrientation(), false);
        this.viewPager = viewPager;
        this.duration = duration;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each smooth scroll gets a new scroller whose deceleration time is always duration, so
        // the final approach to the target takes duration ms whatever the distance.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return duration;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * 与 ViewPager2 一样，按离屏页数预先布局两侧的页
     */
    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        int pageLimit = viewPager.getOffscreenPageLimit();
        // With the default limit, LinearLayoutManager's own rule decides the extra space.
        if (pageLimit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
            return;
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        // Page size is the RecyclerView's inner size, so padding added for side pages is excluded.
        int pageSize = getOrientation() == HORIZONTAL
                ? recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()
                : recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
        // Example: a 1080px wide RecyclerView with 50px padding on each side and a limit of 1 lays
        // out 980px extra on both sides, one page each way.
        extraLayoutSpace[0] = pageSize * pageLimit;
        extraLayoutSpace[1] = pageSize * pageLimit;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state,
                                                  @NonNull AccessibilityNodeInfoCompat info) {
        // Accessibility info comes from the original manager, so what it reports about pages is
        // unchanged.
        linearLayoutManager.onInitializeAccessibilityNodeInfo(recycler, state, info);
    }

    @Override
    public boolean performAccessibilityAction(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state,
                                              int action, Bundle args) {
        return linearLayoutManager.performAccessibilityAction(recycler, state, action, args);
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        // The original manager decides whether a child asking to be shown may scroll the pager.
        return linearLayoutManager.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
    }
}
