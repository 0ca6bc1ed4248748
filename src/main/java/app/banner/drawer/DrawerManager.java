/*
 * Holds one IndicatorDrawer for the banner indicator and swaps its style when options change.
 * Callers measure and draw through mIDrawer directly.
 */
package app.banner.drawer;

import app.banner.style.IndicatorStyle;

/**
 * 指示器的绘制管理：持有按当前参数工作的绘制器
 */
public class DrawerManager {

    /**
     * Created once in the constructor and never replaced, so later measure and draw calls see each
     * new style.
     */
    public final IndicatorDrawer mIDrawer;

    public DrawerManager(IndicatorStyle style) {
        mIDrawer = new IndicatorDrawer(style);
    }

    /**
     * Replaces only the style reference. Paint and rect state inside the drawer stay as they are.
     */
    public void setOptions(IndicatorStyle style) {
        mIDrawer.style = style;
    }

    /**
     * 绘制器按控件自身坐标绘制，与控件在父布局中的位置无关
     */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
