/*
 * Scales, fades, stacks and shifts banner pages by their distance from the centre page, so
 * neighbours appear smaller and partly tucked under it. ViewPager2 calls transformPage for every
 * attached page on each scroll frame. The five settings are fixed at construction. Scale and alpha
 * use the distance clamped to one page, while the translation uses the raw position.
 */
package app.banner.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 重叠式切换：两侧页缩小到 minScale 并向中间靠拢，压在当前页之下；可同时旋转、变淡并留出间隙
 */
public class OverlapPageTransformer implements ViewPager2.PageTransformer {

    private final int orientation;
    private final float minScale;
    private final float unSelectedItemRotation;
    private final float unSelectedItemAlpha;
    private final float itemGap;

    /**
     * @param orientation            ViewPager2.ORIENTATION_HORIZONTAL 或 ORIENTATION_VERTICAL
     * @param minScale               两侧页的缩放比例
     * @param unSelectedItemRotation 两侧页绕纵轴（竖向时绕横轴）旋转的角度
     * @param unSelectedItemAlpha    两侧页的透明度
     * @param itemGap                两侧页与当前页之间额外的间隙（像素）
     */
    public OverlapPageTransformer(int orientation, float minScale, float unSelectedItemRotation,
                                  float unSelectedItemAlpha, float itemGap) {
        this.orientation = orientation;
        this.minScale = minScale;
        this.unSelectedItemRotation = unSelectedItemRotation;
        this.unSelectedItemAlpha = unSelectedItemAlpha;
        this.itemGap = itemGap;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 离当前页的距离，超过一页按一页算
        float offset = Math.min(1f, Math.abs(position));
        // Linear interpolation from 1 down to minScale. For example, minScale 0.8 at position 0.5
        // gives 1 - 0.2*0.5 = 0.9.
        float scale = 1f - (1f - minScale) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Fades the same way as scale. With unSelectedItemAlpha 0.5, a page one step away is at
        // 0.5 and a half-way page is at 0.75.
        page.setAlpha(1f - (1f - unSelectedItemAlpha) * offset);
        // 越远的页层级越低
        page.setTranslationZ(-Math.abs(position));

        boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
        // getWidth and getHeight are the unscaled size, so the shift below is based on the full
        // page length.
        float pageSize = horizontal ? page.getWidth() : page.getHeight();
        // 缩小后的页向当前页靠拢，一部分压在当前页之下，再按 itemGap 留出间隙
        float shift = -position * pageSize * (1f - scale) + Math.signum(position) * itemGap;
        if (horizontal) {
            page.setTranslationX(shift);
            // The horizontal rotation sign is negated while the vertical one below is not, so both
            // directions tilt the side pages by unSelectedItemRotation when fully off-centre.
            page.setRotationY(-unSelectedItemRotation * Math.signum(position) * offset);
        } else {
            page.setTranslationY(shift);
            page.setRotationX(unSelectedItemRotation * Math.signum(position) * offset);
        }
    }
}
