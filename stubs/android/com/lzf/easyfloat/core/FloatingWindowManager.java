// Stand-in for EasyFloat's FloatingWindowManager (JitPack only): the float windows by tag.
package com.lzf.easyfloat.core;

import android.app.Activity;
import android.view.View;

import com.lzf.easyfloat.data.FloatConfig;

import java.util.HashMap;
import java.util.Map;

public final class FloatingWindowManager {
    public static final FloatingWindowManager INSTANCE = new FloatingWindowManager();

    private final Map<String, FloatingWindowHelper> windowMap = new HashMap<>();

    private static String getTag(String tag) {
        return tag == null ? "default" : tag;
    }

    public void create(Activity activity, FloatConfig config) {
        // a float lives on its activity's window: it goes with that activity
        FloatingWindowHelper old = windowMap.get(getTag(config.floatTag));
        if (old != null && old.activity.isDestroyed()) {
            windowMap.remove(getTag(config.floatTag));
        }
        if (windowMap.containsKey(getTag(config.floatTag))) {
            if (config.callbacks != null) {
                config.callbacks.createdResult(false, "Tag exception. You need to set different EasyFloat tag.", null);
            }
            return;
        }
        FloatingWindowHelper helper = new FloatingWindowHelper(activity, config);
        windowMap.put(getTag(config.floatTag), helper);
        helper.createWindow();
    }

    /** force is kept for the callers; the window is always removed at once (no exit animation). */
    public void dismiss(String tag, boolean force) {
        FloatingWindowHelper helper = windowMap.remove(getTag(tag));
        if (helper != null) {
            helper.remove();
        }
    }

    public FloatingWindowHelper getHelper(String tag) {
        return windowMap.get(getTag(tag));
    }

    /** needShow is kept for the callers; there is no foreground/background pattern here. */
    public void visible(boolean isShow, String tag, boolean needShow) {
        FloatingWindowHelper helper = getHelper(tag);
        if (helper != null) {
            helper.setVisible(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
