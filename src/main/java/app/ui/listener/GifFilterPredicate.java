/*
 * Compression filter that accepts a path only when it is non-empty and does not end in ".gif" in
 * any letter case, so GIF files are not compressed.
 */
package app.ui.listener;

import android.text.TextUtils;

import java.util.Locale;

import top.zibin.luban.CompressionPredicate;

public final class GifFilterPredicate implements CompressionPredicate {

    public final static GifFilterPredicate INSTANCE = new GifFilterPredicate();
    @Override
    public final boolean apply(String it) {
        return (!TextUtils.isEmpty(it)) && !it.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
