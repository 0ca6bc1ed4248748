/*
 * Frame container that draws a pressed ripple as its foreground, over its children.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带水波纹点击效果的按钮容器，波纹限制在控件范围内
 */
public class RippleView extends FrameLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable so that touches produce the pressed state that starts the ripple, even without
        // a click listener.
        setClickable(true);
        // Translucent black ripple. The white ColorDrawable is only a mask: it clips the ripple to
        // the view's bounds and is not drawn itself.
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, new ColorDrawable(Color.WHITE)));
    }
}
