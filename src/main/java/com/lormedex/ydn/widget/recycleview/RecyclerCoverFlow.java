/*
 * A RecyclerView that installs CoverFlowLayoutManger and a LinearSnapHelper in its constructor. A
 * fling therefore ends with the nearest item snapped to the centre, and the layout manager's idle
 * callback then reports that item.
 */
package com.lormedex.ydn.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊式横向列表，使用 CoverFlowLayoutManger，滑动停下时自动把最近的一项对齐到中间
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new CoverFlowLayoutManger(context));
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public CoverFlowLayoutManger getCoverFlowLayoutManager() {
        // The cast throws if setLayoutManager is later called with a manager of another type.
        return (CoverFlowLayoutManger) getLayoutManager();
    }
}
