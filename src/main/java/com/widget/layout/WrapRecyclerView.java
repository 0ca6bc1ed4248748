/*
 * A RecyclerView whose one added step resets a GridLayoutManager's span lookup to the default, so
 * each item takes a single span. setup, setupLayout and initView all do the same by calling
 * adjustSpanSize.
 */
package com.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 项目里统一使用的 RecyclerView
 */
public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置布局管理器之后调用：网格布局中每个条目占一格
     */
    public void adjustSpanSize() {
        // This must run after setLayoutManager. With no manager, or one that is not a
        // GridLayoutManager, nothing changes; otherwise any lookup set earlier is replaced.
        if (getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        }
    }

    /**
     * 同 {@link #adjustSpanSize()}
     */
    public void setup() {
        adjustSpanSize();
    }

    /**
     * 同 {@link #adjustSpanSize()}
     */
    public void setupLayout() {
        adjustSpanSize();
    }

    /**
     * 同 {@link #adjustSpanSize()}
     */
    public void initView() {
        adjustSpanSize();
    }
}
