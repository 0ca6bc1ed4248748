/*
 * Lays out and paints a horizontal row of indicator dots from an IndicatorStyle. measure reports
 * the row size to the owning view, and draw paints each dot left to right in the same geometry.
 * Both read the shared style object on each call, so a style swapped through DrawerManager takes
 * effect on the next pass.
 */
package app.banner.drawer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.banner.style.IndicatorStyle;
import kotlin.Pair;

/**
 * 画一排圆点（或圆角矩形），选中的一个用选中色
 */
public class IndicatorDrawer {

    public IndicatorStyle style;

    /**
     * The paint and rect are reused for every dot on every draw instead of being allocated inside
     * draw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IndicatorDrawer(IndicatorStyle style) {
        this.style = style;
    }

    /**
     * 需要的宽高：所有圆点加间距的长度 × 圆点直径
     */
    public Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = style.pearls;
        // radius is used as the dot's full width. For example, 3 pearls with radius 18px and
        // connected 18px gives 3*18 + 2*18 = 90px. Zero or negative pearls gives width 0.
        int width = count <= 0 ? 0 : (int) (count * style.radius + (count - 1) * style.connected);
        int height = (int) style.radius;
        // resolveSize lets an EXACTLY spec override the computed size and caps it at an AT_MOST
        // limit.
        return new Pair<>(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    public void draw(Canvas canvas) {
        float size = style.radius;
        for (int i = 0; i < style.pearls; i++) {
            // Each dot starts one dot width plus one gap after the previous one, matching the
            // width computed in measure.
            float left = i * (size + style.connected);
            mRect.set(left, 0, left + size, size);
            // Only the dot whose index equals currentPosition gets connectConfig. A
            // currentPosition outside 0..pearls-1 leaves every dot in normalColor.
            mPaint.setColor(i == style.currentPosition ? style.connectConfig : style.normalColor);
            // For shape 0 a corner radius of half the side turns the square into a circle. Any
            // other shape gives a rounded square with quarter-side corners.
            float corner = style.shape == 0 ? size / 2 : size / 4;
            canvas.drawRoundRect(mRect, corner, corner, mPaint);
        }
    }
}
