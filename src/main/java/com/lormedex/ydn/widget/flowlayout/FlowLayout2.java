/*
 * Lays out children left to right and wraps to a new row when the next child would pass the
 * available width, with a fixed 8dp gap between neighbours and between rows. Children are built
 * from adapter by onDataChanged, which must be called after setting or changing the adapter.
 * onMeasure and onLayout run the same wrapping walk: the first sums row heights and finds the
 * widest row, and the second places each child.
 */
package com.lormedex.ydn.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.widget.list.ListRecyclerAdapter;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行。标签由 adapter 生成
 */
public class FlowLayout2 extends ViewGroup {

    public ListRecyclerAdapter adapter;

    /** 标签之间的横向和纵向间距 */
    private final int mSpacing;

    public FlowLayout2(Context context) {
        this(context, null);
    }

    public FlowLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 8dp to pixels, rounded to nearest: at density 2.75 this is 22.0 + 0.5 = 22.5,
        // truncated to 22.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按 adapter 的数据重建全部标签
     */
    public void onDataChanged() {
        // Old views are removed first, so a null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.createView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps and every visible child goes on a single row.
        boolean limited = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The first child on a row never wraps, so a child wider than the row still gets a row
            // of its own. Example: limit 300, gap 22, row at 200, next child 90 gives 200 + 22 +
            // 90 = 312 > 300, so the child starts a new row.
            if (lineWidth > 0 && limited && lineWidth + mSpacing + childWidth > maxLineWidth) {
                // 换行
                totalHeight += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes; with no visible children totalHeight
        // stays 0.
        totalHeight += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // This is the same rule as in onMeasure, because x already includes the gap after the
            // previous child: x + width > maxRight equals lineWidth + gap + width > row limit.
            if (x > getPaddingLeft() && x + width > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + width, y + height);
            x += width + mSpacing;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
