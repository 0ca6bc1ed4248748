/*
 * Adds nothing to AppAdapter beyond passing the context to its constructor.
 */
package com.lormedex.ydn.base;

import android.content.Context;

/**
 * desc   : 项目中 RecyclerView 适配器的基类
 */
public abstract class MAdapter<T> extends AppAdapter<T> {

    public MAdapter(Context context) {
        super(context);
    }
}
