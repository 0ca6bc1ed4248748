/*
 * Checks an optional ratio attribute at inflation and makes every scrim change animate. The
 * constructor reads index 0 of the XCollapsingToolbarLayout styleable and, if it is set, requires
 * either one number or two numbers joined by a colon; the parsed values are then dropped.
 * setScrimsShown always passes animate as true to the parent and records the last requested state
 * in scrimShown.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lormedex.ydn.R;

/**
 * 读取 XCollapsingToolbarLayout 比例属性（"宽" 或 "宽:高"）并校验其格式的 CollapsingToolbarLayout
 */

public final class RatioCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public boolean scrimShown;

    public RatioCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public RatioCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RatioCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr);


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XCollapsingToolbarLayout);

        String aLevelStr = a.getString(0);
        if (!TextUtils.isEmpty(aLevelStr)) {
            // 格式不合法时抛出异常
            String[] texts = aLevelStr.split(":");
            // Examples: "16" and "16:9" pass; "16:9:4" has three parts and throws
            // IllegalArgumentException; "a:9" throws NumberFormatException from parseFloat.
            switch (texts.length) {
                case 1:
                    Float.parseFloat(texts[0]);
                    break;
                case 2:
                    Float.parseFloat(texts[0]);
                    Float.parseFloat(texts[1]);
                    break;
                default:
                    throw new IllegalArgumentException("are you ok?");
            }
        }

        // Returns the TypedArray to the shared pool once its value has been read.
        a.recycle();
    }

    // 始终以动画方式切换 scrim，并记录当前是否显示
    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The caller's animate flag is ignored.
        super.setScrimsShown(shown, true);
        // scrimShown changes only when the requested state differs from the recorded one.
        if (scrimShown == shown) {
            return;
        }
        scrimShown = shown;

    }
}
