/*
 * Builds a title bar from three TextViews in a FrameLayout: one at the start with a leading icon,
 * a single-line centred title, and one at the end. The static style j must be set before any
 * TitleBar is constructed, because the constructor calls it for the background when none is set,
 * for each TextView and for the left icon. Text comes from android:title and an app-namespace
 * rightTitle attribute. onClick forwards clicks on the three views to mListener.
 */
package com.lormedex.ydn.widget.titlbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.titlebar.TitleBarListener;
import app.ui.titlebar.style.TitleBarStyle;

/**
 * 标题栏：左边返回、中间标题、右边操作各一个 TextView。背景、文字控件和返回图标由全局样式 j 提供，
 * 标题可在布局中用 android:title 指定
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    /** 全局样式，在 Application 中设置 */
    public static TitleBarStyle j;

    public final TextView leftView;
    public final TextView titleView;
    public final TextView rightView;
    /** 同 rightView */
    public final TextView e;

    private TitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the side views get horizontal padding; the title has none.
        int padding = dp(12);
        setMinimumHeight(dp(48));
        // A background set in XML or by a style is kept; j supplies one only when none is present.
        if (getBackground() == null) {
            setBackground(j.createEmptyDrawable(context));
        }

        leftView = j.createTextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setCompoundDrawablePadding(dp(4));
        leftView.setCompoundDrawablesWithIntrinsicBounds(j.createErrorIcon(context), null, null, null);

        titleView = j.createTextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(17);

        rightView = j.createTextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setCompoundDrawablePadding(dp(4));
        e = rightView;

        // android:title is read through obtainStyledAttributes, so literal text and string
        // references both resolve; with no value, the title text is null.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(array.getText(0));
        array.recycle();
        // rightTitle is read directly from the attribute set: a resource reference is loaded as
        // text, and otherwise the raw attribute string is used, which is null when absent. Unlike
        // the title, style and theme values are not consulted.
        int rightTitleRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightTitle", 0);
        rightView.setText(rightTitleRes != 0 ? context.getText(rightTitleRes) : (attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "rightTitle")));

        // The title is added first, so where a long title reaches them the side views are drawn
        // over it and get touches first.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 2.625 is 31.5 + 0.5 = 32.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnTitleBarListener(TitleBarListener listener) {
        mListener = listener;
    }

    public void setTitleBarListener(TitleBarListener listener) {
        // Either setter replaces the previous listener.
        setOnTitleBarListener(listener);
    }

    @Override
    public void onClick(View view) {
        // With no listener, taps on all three views do nothing.
        if (mListener == null) {
            return;
        }
        if (view == leftView) {
            mListener.onLeftClick(view);
        } else if (view == titleView) {
            mListener.onTitleClick(view);
        } else if (view == rightView) {
            mListener.onRightClick(view);
        }
    }

    public void setLeftIcon(Drawable drawable) {
        // Setting all four drawables clears any top, end or bottom drawable on the left view.
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public Drawable getLeftIcon() {
        return leftView.getCompoundDrawables()[0];
    }

    public void setRightIcon(Drawable drawable) {
        // Only the end drawable is kept, so this also removes the icon placed at the start.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public Drawable getRightIcon() {
        return rightView.getCompoundDrawables()[2];
    }
}
