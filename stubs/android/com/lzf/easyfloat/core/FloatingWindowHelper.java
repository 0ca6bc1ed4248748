// Stand-in for EasyFloat's FloatingWindowHelper (JitPack only): one float view added to the activity's decor view.
package com.lzf.easyfloat.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.SidePattern;

public class FloatingWindowHelper {
    final Activity activity;
    private final FloatConfig config;
    private View floatView;
    private float downX, downY;

    public FloatingWindowHelper(Activity activity, FloatConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public FloatConfig getConfig() {
        return config;
    }

    @SuppressLint("ClickableViewAccessibility")
    void createWindow() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        floatView = LayoutInflater.from(activity).inflate(config.layoutId, decor, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                config.widthMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                config.heightMatch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                config.gravity);
        floatView.setTranslationX(config.offsetX);
        floatView.setTranslationY(config.offsetY);
        if (config.dragEnable) {
            floatView.setOnTouchListener((v, event) -> drag(v, event));
        }
        decor.addView(floatView, params);
        config.show = true;
        if (config.invokeView != null) {
            config.invokeView.invoke(floatView);
        }
        if (config.callbacks != null) {
            config.callbacks.createdResult(true, null, floatView);
        }
    }

    /**
     * Moves the view with the finger without keeping it inside its parent, unlike EasyFloat, which
     * stops a dragged float at the screen edges; RESULT_LEFT jumps to the left edge at once, with
     * no side animation.
     */
    private boolean drag(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX() - v.getTranslationX();
            downY = event.getRawY() - v.getTranslationY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.setTranslationX(event.getRawX() - downX);
            v.setTranslationY(event.getRawY() - downY);
        } else if (event.getAction() == MotionEvent.ACTION_UP && config.sidePattern == SidePattern.RESULT_LEFT) {
            v.setTranslationX(-v.getLeft());
        }
        return true;
    }

    void setVisible(int visibility) {
        floatView.setVisibility(visibility);
        config.show = visibility == View.VISIBLE;
    }

    void remove() {
        ((ViewGroup) floatView.getParent()).removeView(floatView);
        config.show = false;
    }
}
