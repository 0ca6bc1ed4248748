/*
 * Collapsing toolbar that turns scrim show and hide calls into change notifications. Every call
 * still reaches the superclass, but the two listeners are told only when the shown state actually
 * flips. The scrims listener is called first, then the collapse callback.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 折叠标题栏：记录遮罩（scrim）是否显示，即是否已折叠，并在变化时通知监听
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /** 遮罩是否正在显示 */
    public boolean mScrimsColorFlag;

    public CollapseCallback collapseCallback;

    private ScrimsListener mScrimsListener;

    public XCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimsListener(ScrimsListener listener) {
        mScrimsListener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The superclass runs first, so the scrim has started changing before the listeners see
        // the new state.
        super.setScrimsShown(shown, animate);
        // The flag starts false, so an initial hide call notifies nobody, and repeated calls with
        // the same value are ignored.
        if (mScrimsColorFlag == shown) {
            return;
        }
        mScrimsColorFlag = shown;
        if (mScrimsListener != null) {
            mScrimsListener.onScrimsStateChange(this, shown);
        }
        if (collapseCallback != null) {
            collapseCallback.onCollapseChanged(this, shown);
        }
    }

    /**
     * 遮罩显示状态变化
     */
    public interface ScrimsListener {

        default void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        }
    }

    /**
     * 折叠状态变化，collapsed 为遮罩是否显示
     */
    public interface CollapseCallback {

        default void onCollapseChanged(XCollapsingToolbarLayout layout, boolean collapsed) {
        }
    }
}
