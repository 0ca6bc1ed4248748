/*
 * Abstract base for banner indicators. It keeps the style and turns every change into a fresh
 * layout and redraw, leaving measuring and drawing to subclasses.
 */
package com.lormedex.ydn.widget.bannerview.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.banner.style.IndicatorStyle;

/**
 * 轮播指示器的基类：持有参数 boxParams，子类负责测量和绘制
 */
public abstract class BaseIndicatorView extends View {

    protected IndicatorStyle boxParams = new IndicatorStyle();

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 参数改变后重新测量并重画
     */
    public void initDrawer() {
        // Layout is requested as well as a redraw because a change in dot count can change the
        // measured size.
        requestLayout();
        invalidate();
    }

    public void setIndicatorOptions(IndicatorStyle options) {
        // Keeps the given object itself, so later changes to it show up at the next redraw. It
        // does not redraw on its own.
        boxParams = options;
    }

    /**
     * 页数或选中位置变化后刷新
     */
    public void notifyDataChanged() {
        initDrawer();
    }
}
