/*
 * Minimal logging facade: trees registered with plant receive every formatted message, in
 * registration order. The forest is a copy-on-write list, so planting from one thread while
 * another logs is allowed, and each log call walks a snapshot. The explicit tag is thread-local
 * and is cleared at the start of every log call. A tag set with tag() therefore applies to exactly
 * one following d or i call on the same thread, even when no tree is planted.
 */
package com.lormedex.ydn.helper;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志门面：日志交给已种下的 Tree 输出，没有 Tree 时不输出。tag 只作用于本线程的下一条日志
 */
public final class Timber {

    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();

    private static final ThreadLocal<String> EXPLICIT_TAG = new ThreadLocal<>();

    private Timber() {
    }

    public static void plant(Tree tree) {
        // Duplicates are not filtered, so planting the same tree twice prints each message twice.
        FOREST.add(tree);
    }

    public static void tag(String tag) {
        EXPLICIT_TAG.set(tag);
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    private static void log(int priority, String message, Object... args) {
        String tag = EXPLICIT_TAG.get();
        // Removed before the empty-forest check, so a tag is consumed even when nothing is printed
        // and never carries over to a later message.
        EXPLICIT_TAG.remove();
        if (FOREST.isEmpty()) {
            return;
        }
        // Without args the message is used as is, so a literal % prints unchanged. With args it
        // goes through String.format, e.g. ("%d ms", 5) gives "5 ms".
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        for (Tree tree : FOREST) {
            tree.log(priority, tag, text);
        }
    }

    /**
     * 日志的输出方式；tag 为 null 时由实现自己决定
     */
    public abstract static class Tree {

        protected abstract void log(int priority, String tag, String message);
    }
}
