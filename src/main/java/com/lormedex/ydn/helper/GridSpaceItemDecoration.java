/*
 * Adds equal spacing around cells of a list laid out as a grid. It derives each item's column from
 * its adapter position and the grid's span count. Offsets are split so that every column loses the
 * same total width. This assumes each item occupies exactly one span.
 */
package com.lormedex.ydn.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等宽间距。includeEdge 为 true 时四周也留出 space，否则只在格子之间留
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A non-grid manager counts as one column, so every item falls in column 0.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // 每列分到的左右间距之和相同，所以各列宽度一致
        if (includeEdge) {
            // Example with 3 columns and space 30: lefts are 30, 20, 10 and rights 10, 20, 30.
            // Each column gets 40, and every gap and edge is 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            // Only the first row gets top space, while every row gets bottom space, so vertical
            // gaps also equal space.
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Example with 3 columns and space 30: lefts are 0, 10, 20 and rights 20, 10, 0. Each
            // column gets 20, gaps are 30, and outer edges are 0.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get space above them, so the first row touches the top.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }
}
