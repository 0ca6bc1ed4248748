/*
 * Luban compression filter: a path is compressed only when it is non-empty and does not end in
 * ".gif", checked case-insensitively, so "A.GIF" is skipped. Locale.ROOT keeps the lowercasing the
 * same whatever the device language is.
 */
package app.ui.listener;

import android.text.TextUtils;

import java.util.Locale;

import top.zibin.luban.CompressionPredicate;

/**
 *    desc   : 文件过滤器
 */
public final class TextFilter implements CompressionPredicate {

    public static final TextFilter INSTANCE = new TextFilter();

    @Override
    public final boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
