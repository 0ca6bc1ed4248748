/*
 * Adds no behaviour of its own. Every offset is computed by the parent's getItemOffsets.
 */
package com.lormedex.ydn.helper;

/**
 * 列表间距，与 GridSpaceItemDecoration 相同
 */
public class RecyclerViewSpacesItemDecoration extends GridSpaceItemDecoration {

    public RecyclerViewSpacesItemDecoration(int space, boolean includeEdge) {
        super(space, includeEdge);
    }
}
