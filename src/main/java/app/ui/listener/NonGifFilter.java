/*
 * Luban compression predicate that accepts a path for compression only when it is non-empty and
 * does not end in .gif. One shared instance is kept in filter.
 */
package app.ui.listener;

import android.text.TextUtils;

/**
 * 非 GIF 图片过滤器
 */
public final class NonGifFilter implements top.zibin.luban.CompressionPredicate {

    public static final NonGifFilter filter = new NonGifFilter();

    @Override
    public final boolean apply(String path) {
        // Locale.ROOT keeps lowercasing independent of the device locale, so "IMG.GIF" is rejected
        // too; null or empty returns false.
        return !TextUtils.isEmpty(path) && !path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif");
    }
}
