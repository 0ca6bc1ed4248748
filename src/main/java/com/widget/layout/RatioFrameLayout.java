/*
 * A FrameLayout whose height follows its exact width by a ratio read once from the sizeRatio
 * attribute. Without the attribute, or when the width is not exact, it measures as a plain
 * FrameLayout.
 */
package com.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * desc   : 按宽高比例测量的 FrameLayout，比例来自布局属性 app:sizeRatio（如 "16:9"），没有设置时和 FrameLayout 一样
 */
public class RatioFrameLayout extends FrameLayout {

    /** 宽高比（宽 / 高），0 表示不按比例 */
    private float mSizeRatio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String ratio = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "sizeRatio");
        if (ratio != null) {
            // Only a "w:h" value with one colon sets the ratio; a part that is not a number makes
            // parseFloat throw here.
            String[] parts = ratio.split(":");
            if (parts.length == 2) {
                mSizeRatio = Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mSizeRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // 宽度确定时，高度按比例算出
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / mSizeRatio);
            // For example, with a ratio of 16:9 and an exact width of 1080, the height is 1080 /
            // 1.778, truncated to 607, and is passed on as an exact height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
