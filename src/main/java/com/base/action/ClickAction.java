/*
 * Lets an implementing class register itself as the click listener of several views in one call;
 * clicks are ignored unless onClick is overridden.
 */
package com.base.action;

import android.view.View;

/**
 * desc   : 点击事件意图
 */
public interface ClickAction extends View.OnClickListener {

    /**
     * 给多个 View 设置同一个点击监听（即当前对象）
     */
    default void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 默认不处理，需要的类自己实现
     */
    @Override
    default void onClick(View view) {}
}
