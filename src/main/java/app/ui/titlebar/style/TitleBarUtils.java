/*
 * Static helper that title bar styles use to load drawables through ContextCompat. It cannot be
 * instantiated.
 */
package app.ui.titlebar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public final class TitleBarUtils {

    private TitleBarUtils() {}

    /**
     * 获取图片资源
     */
    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
