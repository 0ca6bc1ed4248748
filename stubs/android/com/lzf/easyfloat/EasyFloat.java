// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, JitPack only): a float window laid over the activity's decor view.
package com.lzf.easyfloat;

import android.app.Activity;

import com.lzf.easyfloat.core.FloatingWindowManager;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void dismiss(String tag) {
        dismiss(tag, false);
    }

    public static void dismiss(String tag, boolean force) {
        FloatingWindowManager.INSTANCE.dismiss(tag, force);
    }

    public static void show(String tag) {
        FloatingWindowManager.INSTANCE.visible(true, tag, true);
    }

    public static void hide(String tag) {
        FloatingWindowManager.INSTANCE.visible(false, tag, false);
    }

    public static class Builder {
        private final Activity activity;
        private final FloatConfig config = new FloatConfig();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTag(String floatTag) {
            config.floatTag = floatTag;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            config.sidePattern = sidePattern;
            return this;
        }

        public Builder setImmersionStatusBar(boolean immersionStatusBar) {
            config.immersionStatusBar = immersionStatusBar;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            config.gravity = gravity;
            config.offsetX = offsetX;
            config.offsetY = offsetY;
            return this;
        }

        /**
         * The animator is only stored: floats appear and vanish at once here, while EasyFloat
         * plays its enter and exit animations.
         */
        public Builder setAnimator(OnFloatAnimator floatAnimator) {
            config.floatAnimator = floatAnimator;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            config.dragEnable = dragEnable;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            config.layoutId = layoutId;
            config.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            config.callbacks = callbacks;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            config.widthMatch = widthMatch;
            config.heightMatch = heightMatch;
            return this;
        }

        public void show() {
            FloatingWindowManager.INSTANCE.create(activity, config);
        }
    }
}
