package app.ui.titlebar;

import android.view.View;

/**
 * 标题栏点击监听，三个区域都默认不处理
 */
public interface TitleBarListener {

    /**
     * 左边区域被点击
     */
    default void onLeftClick(View view) {}

    /**
     * 标题被点击
     */
    default void onTitleClick(View view) {}

    /**
     * 右边区域被点击
     */
    default void onRightClick(View view) {}
}
