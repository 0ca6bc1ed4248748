package app.banner.style;

import app.banner.util.DensityUtil;

/**
 * 轮播指示器的参数：圆点个数、选中位置、颜色与尺寸（像素）
 */
public class IndicatorStyle {

    /** 圆点个数，即页数 */
    public int pearls;

    /** 选中的圆点 */
    public int currentPosition;

    public int normalColor = 0x8C18171C;

    /** 选中圆点的颜色 */
    public int connectConfig = 0xFF6C6D72;

    /** 圆点直径 */
    public float radius = DensityUtil.dp(6f);

    /** 相邻圆点的间距 */
    public float connected = DensityUtil.dp(6f);

    /** 0 横向；1 竖向（旋转 90 度）；3 反向（旋转 180 度） */
    public int orientation;

    /** 0 圆形，其他为圆角矩形 */
    public int shape;

    /** 在控件中的对齐方式（Gravity） */
    public int gravity;
}
