package app.widget.tab;

/**
 * DslTabLayout 的指示器（选中项下方的游标）设置，尺寸单位为像素
 */
public class TabIndicatorConfig {

    /** 画在标签底部 */
    public static final int STYLE_BOTTOM = 0;
    /** 画在标签顶部 */
    public static final int STYLE_TOP = 1;

    /** 游标长度，0 表示与标签同宽 */
    public int indicatorWidth;

    /** 游标高度，0 表示不画 */
    public int indicatorHeight = 8;

    /** STYLE_BOTTOM 或 STYLE_TOP */
    public int indicatorStyle = STYLE_BOTTOM;

    /** 游标与所在边的距离 */
    public int indicatorYOffset;

    public int indicatorColor = 0xFFF0B83D;

    /** 游标所在的标签 */
    public int currentIndex;
}
