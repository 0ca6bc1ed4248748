/*
 * Timber tree that writes each message to Logcat at the given priority. When no tag was set, it
 * derives one from the call stack.
 */
package com.lormedex.ydn.helper;

import android.util.Log;

/**
 * 调试日志输出到 Logcat；未指定 tag 时用调用日志的类名
 */
public class DebugLoggerTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message) {
        if (tag == null) {
            tag = callerClassName();
        }
        Log.println(priority, tag, message);
    }

    private static String callerClassName() {
        // Walks the stack from this frame outward, skipping frames of Timber and of this class.
        // The first remaining frame is the code that logged, and its simple name becomes the tag,
        // e.g. com.a.Foo gives Foo.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(Timber.class.getName()) && !className.equals(DebugLoggerTree.class.getName())) {
                return className.substring(className.lastIndexOf('.') + 1);
            }
        }
        // Fallback tag for when every frame belongs to the logging classes.
        return "Timber";
    }
}
