/*
 * A horizontal tab bar whose direct children are the tabs. They are measured side by side without
 * gaps and centred vertically, and the bar scrolls itself when their total width exceeds its own.
 * A click on a child goes through setCurrentItem, which updates k, the indicator config's
 * currentIndex and each child's selected flag, then requests a layout that scrolls the selected
 * tab toward the centre before mListener is notified. dispatchDraw paints the indicator as a
 * rounded bar after the children are drawn. Touch handling takes over horizontal drags beyond the
 * slop and clamps scrolling to the content width.
 */
package com.lormedex.ydn.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.client.core.widget.tab.TabIndicatorStyle;
import app.widget.tab.TabIndicatorConfig;

/**
 * 横向标签栏：子 View 即标签，点击选中，选中标签下画游标。标签总宽超出时可左右拖动；
 * fillWidth 为 true 时各标签平分宽度。选中的标签处于 selected 状态，可用颜色选择器区分
 */
public class DslTabLayout extends ViewGroup {

    /** 游标设置；tabIndicator、indicatorConfig、connected、i 是同一个对象 */
    public final TabIndicatorConfig tabIndicator = new TabIndicatorConfig();
    public final TabIndicatorConfig indicatorConfig = tabIndicator;
    public final TabIndicatorConfig connected = tabIndicator;
    public final TabIndicatorConfig i = tabIndicator;

    /** 标签是否平分宽度 */
    public boolean fillWidth;

    /** 选中的标签 */
    public int k;

    private TabIndicatorStyle mTabStyle;
    private OnTabSelectListener mListener;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mIndicatorRect = new RectF();
    private final int mTouchSlop;
    /**
     * Holds the total width of visible tabs plus horizontal padding, set in onMeasure. It is the
     * scroll limit, and dragging is possible only when it exceeds getWidth().
     */
    private int mContentWidth;
    /**
     * Touch x at ACTION_DOWN, compared with later moves against mTouchSlop.
     */
    private float mDownX;
    /**
     * The x of the previous handled move, so each MOVE scrolls only by the difference.
     */
    private float mLastX;
    private boolean mDragging;
    /** 下次布局后把选中标签滚到中间 */
    private boolean mScrollToSelected;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DslTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    /**
     * 当前选中的标签
     */
    public int d() {
        return k;
    }

    /**
     * 设置标签文字颜色样式
     */
    public void B(TabIndicatorStyle style) {
        // The style is only stored here; it is used on the next setCurrentItem.
        mTabStyle = style;
    }

    /**
     * 当前的标签文字颜色样式，未设置时为 null
     */
    public TabIndicatorStyle e() {
        return mTabStyle;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * 选中标签（不回调监听），并把它滚到标签栏中间
     */
    public void setCurrentItem(int index) {
        // An index outside 0..childCount-1 leaves every tab unselected, draws no indicator and
        // skips the scroll.
        k = index;
        tabIndicator.currentIndex = index;
        for (int j = 0; j < getChildCount(); j++) {
            getChildAt(j).setSelected(j == index);
        }
        if (mTabStyle != null) {
            mTabStyle.h();
        }
        // 选中样式可能改变标签尺寸，重新布局并重画游标，布局后再滚动
        mScrollToSelected = true;
        requestLayout();
        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A tab added at the position k already holds starts selected, so tabs may be added before
        // or after setCurrentItem.
        child.setSelected(indexOfChild(child) == k);
        // The index is looked up at click time, so it stays right if earlier tabs are removed. A
        // click listener set on the child after it is added replaces this one and stops tab
        // selection. mListener hears about clicks only, not about setCurrentItem calls.
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            setCurrentItem(index);
            if (mListener != null) {
                mListener.onTabSelected(index);
            }
        });
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Tabs added without params wrap their width and fill the bar's height.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Equal widths need a bounded width; under UNSPECIFIED, or with no children, fillWidth is
        // ignored.
        boolean equalWidth = fillWidth && count > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        // Example: 1000 pixels of content and 3 tabs give each tab exactly 333, leaving 1 pixel
        // unused at the end.
        int childWidthSpec = equalWidth
                ? MeasureSpec.makeMeasureSpec((widthSize - horizontalPadding) / count, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int contentWidth = 0;
        int maxHeight = 0;
        for (int j = 0; j < count; j++) {
            View child = getChildAt(j);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = child.getLayoutParams();
            // Without fillWidth a fixed params.width is kept exactly, while WRAP_CONTENT and
            // MATCH_PARENT (negative values) are measured unbounded, so a MATCH_PARENT tab wraps
            // its content.
            int widthSpec = equalWidth || params.width < 0 ? childWidthSpec
                    : MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, verticalPadding, params.height));
            contentWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        mContentWidth = contentWidth + horizontalPadding;
        // The height is the tallest tab plus vertical padding, but never less than the suggested
        // minimum height.
        setMeasuredDimension(resolveSize(mContentWidth, widthMeasureSpec),
                resolveSize(Math.max(maxHeight + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int top = getPaddingTop() + (contentHeight - child.getMeasuredHeight()) / 2;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Scrolling happens here because children now have their final positions. Otherwise the
        // current scroll is re-clamped, so if tabs shrink until they fit, scrollX returns to 0.
        if (mScrollToSelected) {
            mScrollToSelected = false;
            scrollToTab(k);
        } else {
            scrollTo(clampScroll(getScrollX()), 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TabIndicatorConfig config = tabIndicator;
        // The indicator follows the config's currentIndex, which setCurrentItem keeps equal to k;
        // changing it directly through any alias moves the bar without changing selection.
        if (config.indicatorHeight <= 0 || config.currentIndex < 0 || config.currentIndex >= getChildCount()) {
            return;
        }
        View tab = getChildAt(config.currentIndex);
        // An indicatorWidth of 0 or less means the full tab width. The bar is centred on the tab
        // either way, so a tab spanning 200..400 with width 60 gives 270..330.
        int width = config.indicatorWidth > 0 ? config.indicatorWidth : tab.getWidth();
        float centerX = (tab.getLeft() + tab.getRight()) / 2f;
        // Any style other than STYLE_TOP draws at the bottom; indicatorYOffset is measured from
        // the matching edge.
        float top = config.indicatorStyle == TabIndicatorConfig.STYLE_TOP
                ? config.indicatorYOffset
                : getHeight() - config.indicatorYOffset - config.indicatorHeight;
        mIndicatorRect.set(centerX - width / 2f, top, centerX + width / 2f, top + config.indicatorHeight);
        mIndicatorPaint.setColor(config.indicatorColor);
        // A radius of half the height gives fully rounded ends.
        float radius = config.indicatorHeight / 2f;
        canvas.drawRoundRect(mIndicatorRect, radius, radius, mIndicatorPaint);
    }

    /**
     * 标签总宽超出时，横向拖动超过触摸阈值即由标签栏接管滚动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Interception happens only when the tabs overflow, so in a bar that fits, swipes
                // are left to the tabs and ancestors. Once dragging starts, the parent is asked
                // not to take the gesture.
                if (mContentWidth > getWidth() && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    mLastX = event.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent, and the tab under the
        // finger receives ACTION_CANCEL.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                // Claims a DOWN that no tab consumed, such as one on the padding, so MOVE events
                // keep arriving here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mContentWidth > getWidth()) {
                    // The content follows the finger: moving left by 30 pixels raises scrollX by
                    // 30, held within 0..mContentWidth - getWidth().
                    scrollTo(clampScroll(getScrollX() + (int) (mLastX - event.getX())), 0);
                    mLastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 把标签滚到标签栏中间（在可滚范围内）
     */
    private void scrollToTab(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        View tab = getChildAt(index);
        // Example: a tab spanning 600..800 in a bar 1000 wide gives 700 - 500 = 200 before
        // clamping.
        scrollTo(clampScroll((tab.getLeft() + tab.getRight()) / 2 - getWidth() / 2), 0);
    }

    private int clampScroll(int scrollX) {
        // min is applied before max, so when the content fits, the negative upper bound yields 0.
        return Math.max(0, Math.min(scrollX, mContentWidth - getWidth()));
    }

    /**
     * 用户点击标签时回调
     */
    public interface OnTabSelectListener {

        void onTabSelected(int index);
    }
}
