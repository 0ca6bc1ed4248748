/*
 * Scales ViewPager2 pages by their distance from the centre: the centred page is full size, pages
 * one width or more away are at scaleFactor, and between those points the scale changes linearly.
 * The pivot slides toward the edge that faces the centre page, so shrunken neighbours stay close
 * to it.
 */
package app.banner.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {
    /**
     * Scale for pages at or beyond one page away, e.g. 0.85 shows neighbours at 85 percent.
     */
    public final float scaleFactor;

    public ScalePageTransformer(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void transformPage(@NonNull final View page, final float position) {
        final int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() / 2.0f); // 垂直中心
        page.setPivotX(pageWidth / 2.0f); // 初始中心点

        if (position < -1) { // [-Infinity, -1)
            // 左侧屏外，固定一个比较小的缩放比例
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setPivotX(pageWidth); // 调整中心点
        } else if (position <= 1) { // [-1, 1]
            if (position < 0) { // [-1, 0)，当前页向左滚动的过程
                // 左侧从小变大
                final float v = scaleFactor + (1 - scaleFactor) * (position + 1);
                page.setScaleX(v);
                page.setScaleY(v);
                // 调整中心点
                float pivotX = 0.5f;        // 正常的中心点，在最中间
                // At -0.5 this gives 0.75, putting the pivot three quarters across; at -1 it
                // reaches the right edge, matching the off-screen left case.
                pivotX = -0.5f * position + pivotX; // 注意，此时position是负数，-0.5 * position对中心做了一个增量
                page.setPivotX(pivotX * pageWidth);
            } else { // [0, 1]，当前页向右滚动的过程
                // Mirrors the left branch; at position 1 the scale equals scaleFactor, so there is
                // no jump at the boundary.
                final float v = scaleFactor + (1 - scaleFactor) * (1 - position);
                page.setScaleX(v);
                page.setScaleY(v);
                // 调整中心点
                float pivotX = 0.5f;
                // At 0.5 this gives 0.25 of the width; at 1 the pivot reaches the left edge,
                // matching the off-screen right case.
                pivotX = pivotX * (1 - position);// 此时position是正数，pivotX是一个减量
                page.setPivotX(pivotX * pageWidth);
            }
        } else { // (1, +Infinity]
            // 右侧屏外，固定一个比较小的缩放比例
            page.setPivotX(0);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }
    }
}
