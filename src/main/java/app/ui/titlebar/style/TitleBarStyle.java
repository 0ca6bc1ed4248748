package app.ui.titlebar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 标题栏的全局样式：由它生成标题栏的背景、文字控件和返回图标
 */
public abstract class TitleBarStyle {

    /**
     * 标题栏背景
     */
    public abstract Drawable createEmptyDrawable(Context context);

    /**
     * 标题栏左、中、右的文字控件
     */
    public abstract TextView createTextView(Context context);

    /**
     * 左边的返回图标
     */
    public abstract Drawable createErrorIcon(Context context);
}
