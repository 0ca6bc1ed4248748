/*
 * Supplies the view and gravity that ToastUtils uses for every toast: a centered white 14sp
 * TextView with 24dp by 16dp padding over a rounded translucent black background, placed in the
 * screen center.
 */
package com.base.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * desc   : 黑色背景、白色文字的圆角吐司样式
 */
public class BlackToastStyle {

    /**
     * 创建吐司显示文字的 View
     */
    public TextView createView(Context context) {
        // A new TextView is built on each call, so every toast gets its own view.
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int horizontal = dp2px(context, 24);
        int vertical = dp2px(context, 16);
        textView.setPadding(horizontal, vertical, horizontal, vertical);

        GradientDrawable background = new GradientDrawable();
        // ARGB colour with alpha 0xB3 (179 of 255), so the black is about 70% opaque.
        background.setColor(0xB3000000);
        background.setCornerRadius(dp2px(context, 10));
        textView.setBackground(background);
        return textView;
    }

    /**
     * 吐司的重心
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The cast truncates: 10dp at density 2.75 gives 27.5, which becomes 27.
     */
    private static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
