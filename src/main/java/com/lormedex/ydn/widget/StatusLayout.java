/*
 * Frame container that overlays a status view, such as an error or empty page, on its content.
 * Outside code creates the status view and fills the public fields; this class only hides it and
 * reports whether it is visible.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 状态布局（加载失败、无数据等）。状态视图在首次显示时由 StatusLayoutHelper 加载并填入各字段，盖在内容之上
 */
public class StatusLayout extends FrameLayout {

    /** 状态视图，未显示过时为 null */
    public ViewGroup mainLayout;
    /**
     * Parts of the status view; like mainLayout, they are set from outside when it is first shown.
     */
    public LottieAnimationView lottieView;
    public TextView hintView;
    public TextView buttonView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 隐藏状态视图，露出内容
     */
    public void hide() {
        if (isShow()) {
            // INVISIBLE rather than GONE, so the status view keeps its place in the layout and can
            // be shown again just by changing its visibility.
            mainLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * 状态视图是否正在显示
     */
    public boolean isShow() {
        // Returns false when the status view was never created, so callers need no null check on
        // mainLayout.
        return mainLayout != null && mainLayout.getVisibility() == VISIBLE;
    }

    public boolean isShowing() {
        return isShow();
    }

    /** 同 hide() */
    public void a() {
        hide();
    }

    /** 同 isShow() */
    public boolean b() {
        return isShow();
    }
}
