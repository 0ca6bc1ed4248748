/*
 * Thin GridLayoutManager subclass for lists; its one constructor only forwards the context and the
 * column count.
 */
package com.lormedex.ydn.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 列表的网格布局管理器
 */
public class WGridLayoutManager extends GridLayoutManager {

    public WGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
