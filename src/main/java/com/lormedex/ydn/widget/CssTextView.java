/*
 * Styles parts of its own text by finding the first occurrence of a substring and attaching spans
 * to it, and can paint the whole text with a two-color linear gradient. Every per-part method
 * funnels into setSpans, which rebuilds the text from a copy of the current text, so styles from
 * earlier calls stay. Because the search runs on the current text, styling must follow setText.
 * The gradient settings live in four fields and applyGradient rebuilds the shader from them on
 * every size change. Links pair a ClickableSpan with LinkMovementMethod so taps reach the
 * listener.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可给文字中的一段单独设置颜色、字号（dp）、字体样式和点击链接的 TextView，也可给整段文字加渐变色。
 * 各方法作用于当前文字中第一次出现的那一段，多次调用的效果叠加；找不到该段时不做处理
 */
public class CssTextView extends AppCompatTextView {

    /**
     * Set by setGradientColors and never cleared here, so from then on onSizeChanged keeps
     * reapplying the gradient.
     */
    private boolean mGradient;
    private int mGradientStart;
    private int mGradientEnd;
    /**
     * Direction of the gradient: true runs it from the left edge to the right edge, false from the
     * top to the bottom.
     */
    private boolean mGradientHorizontal;

    public CssTextView(Context context) {
        this(context, null);
    }

    public CssTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CssTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 给 part 设置颜色
     */
    public void setKeywordColor(String part, int color) {
        // color is an ARGB int such as Color.RED, not a color resource id.
        setSpans(part, new ForegroundColorSpan(color));
    }

    public void setHighlightText(String part, int color) {
        setKeywordColor(part, color);
    }

    public void setSpanColor(String part, int color) {
        setKeywordColor(part, color);
    }

    public void colorText(String part, int color) {
        setKeywordColor(part, color);
    }

    public void highlight(String part, int color) {
        setKeywordColor(part, color);
    }

    public void textColor(String part, int color) {
        setKeywordColor(part, color);
    }

    public void i(String part, int color) {
        setKeywordColor(part, color);
    }

    /**
     * 给 part 设置颜色，underline 时加下划线
     */
    public void setHighlight(String part, int color, boolean underline) {
        if (underline) {
            // Both spans share one range, so the underline covers exactly the recolored
            // characters.
            setSpans(part, new ForegroundColorSpan(color), new UnderlineSpan());
        } else {
            setSpans(part, new ForegroundColorSpan(color));
        }
    }

    public void styleText(String part, int color, boolean underline) {
        setHighlight(part, color, underline);
    }

    /**
     * 给 part 设置颜色、字号（dp）和字体样式（Typeface.BOLD 等）
     */
    public void setSpanStyle(String part, int color, int size, int style) {
        // The true flag makes AbsoluteSizeSpan read size in dp, so 16 renders as about 48px on a
        // 3x density screen.
        setSpans(part, new ForegroundColorSpan(color), new AbsoluteSizeSpan(size, true), new StyleSpan(style));
    }

    public void setStyledText(String part, int color, int size, int style) {
        setSpanStyle(part, color, size, style);
    }

    public void setPartAppearance(String part, int color, int size, int style) {
        setSpanStyle(part, color, size, style);
    }

    /**
     * 给 part 设置字体样式（Typeface.BOLD 等）
     */
    public void setPartStyle(String part, int style) {
        setSpans(part, new StyleSpan(style));
    }

    /**
     * 给 part 设置字号（dp）
     */
    public void setPartTextSize(String part, int size) {
        setSpans(part, new AbsoluteSizeSpan(size, true));
    }

    /**
     * 整段文字从 startColor 渐变到 endColor，horizontal 为横向，否则为纵向
     */
    public void setGradientColors(int startColor, int endColor, boolean horizontal) {
        // Stored before applying so onSizeChanged can rebuild the same gradient later.
        mGradient = true;
        mGradientStart = startColor;
        mGradientEnd = endColor;
        mGradientHorizontal = horizontal;
        // If the view has not been laid out yet, getWidth and getHeight are 0 and the gradient
        // spans zero pixels; the rebuild in onSizeChanged gives it the real size.
        applyGradient();
    }

    public void setGradientColor(int startColor, int endColor, boolean horizontal) {
        setGradientColors(startColor, endColor, horizontal);
    }

    /**
     * 把 part 设为可点击的链接，点击时回调 listener.onLinkClick(part)
     */
    public void addLink(String part, OnLinkClickListener listener, boolean underline, int color) {
        // The span keeps its own reference to part so the callback reports the matched text, and
        // it takes its look from updateDrawState rather than the theme's link color.
        setSpans(part, new LinkSpan(part, listener, underline, color));
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        setMovementMethod(LinkMovementMethod.getInstance());
        // 点击链接时不显示系统的高亮底色
        setHighlightColor(Color.TRANSPARENT);
    }

    public void addColorFont(String part, OnLinkClickListener listener, boolean underline, int color) {
        addLink(part, listener, underline, color);
    }

    public void m(String part, OnLinkClickListener listener, boolean underline, int color) {
        addLink(part, listener, underline, color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient endpoints are pixel coordinates tied to the current width or height, so
        // they must be rebuilt after every size change.
        if (mGradient) {
            applyGradient();
        }
    }

    private void applyGradient() {
        // The shader is set on the view's paint, so it colors all of the text, and CLAMP holds the
        // end colors past the endpoints. Example: horizontal on a 300px wide view runs from (0,0)
        // to (300,0).
        getPaint().setShader(new LinearGradient(0, 0,
                mGradientHorizontal ? getWidth() : 0, mGradientHorizontal ? 0 : getHeight(),
                mGradientStart, mGradientEnd, Shader.TileMode.CLAMP));
        invalidate();
    }

    /**
     * 在当前文字中 part 第一次出现的位置加上 spans，保留已有的 span
     */
    private void setSpans(String part, Object... spans) {
        CharSequence text = getText();
        // A null part maps to -1 and takes the early return, as does text without the part. Only
        // the first match is used: part "ab" in "xabab" gives start 1.
        int start = part == null ? -1 : text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        // The builder copies the current text together with its spans, which is what lets
        // successive calls accumulate.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Object span : spans) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // edge. For start 1 and part "ab" the range is [1,3).
            builder.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The characters are unchanged, so a later call that searches for the same part finds the
        // same place.
        setText(builder);
    }

    /**
     * One link: it draws with its own color and underline setting, and a click reports the text
     * that was matched when the link was added.
     */
    private static final class LinkSpan extends ClickableSpan {

        private final String part;
        private final OnLinkClickListener listener;
        private final boolean underline;
        private final int color;

        LinkSpan(String part, OnLinkClickListener listener, boolean underline, int color) {
            this.part = part;
            this.listener = listener;
            this.underline = underline;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            listener.onLinkClick(part);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Replaces the default link look: the given color overrides the theme link color, and
            // underline is set explicitly either way.
            paint.setColor(color);
            paint.setUnderlineText(underline);
        }
    }

    /**
     * 链接点击回调，参数为被点击的文字
     */
    public interface OnLinkClickListener {

        void onLinkClick(String text);
    }

    /**
     * 隐私政策链接的点击回调
     */
    public interface OnPrivacyClickListener extends OnLinkClickListener {

        void onPrivacyClick(String text);

        /**
         * Lets a privacy listener be passed wherever an OnLinkClickListener is taken, with every
         * link click forwarded to onPrivacyClick.
         */
        @Override
        default void onLinkClick(String text) {
            onPrivacyClick(text);
        }
    }
}
