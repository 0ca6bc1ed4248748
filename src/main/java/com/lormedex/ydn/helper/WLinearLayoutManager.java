/*
 * Thin LinearLayoutManager subclass for lists whose two constructors forward straight to the
 * parent, so the one-argument form gives a vertical, non-reversed layout.
 */
package com.lormedex.ydn.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表的线性布局管理器
 */
public class WLinearLayoutManager extends LinearLayoutManager {

    public WLinearLayoutManager(Context context) {
        super(context);
    }

    public WLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
