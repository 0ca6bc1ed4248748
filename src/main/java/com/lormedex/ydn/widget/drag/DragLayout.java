/*
 * Lets each direct child be dragged with a finger within the padded bounds of this RelativeLayout,
 * using a ViewDragHelper whose callback clamps positions and reports progress. Touch events reach
 * the helper only while k is true; otherwise the layout falls back to normal RelativeLayout touch
 * handling. During a drag, every listener in dragListeners receives onDragging. On release, the
 * child's left and top become its margins, then listeners get onReleased and, when the child
 * touches a padded edge, onSettling with the edge flags.
 */
package com.lormedex.ydn.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

import app.shared.ui.widget.drag.DragListener;

/**
 * 子控件可以用手指拖动摆放的布局，拖动范围限制在布局内。松开后把新位置写回子控件的外边距，
 * 重新布局时位置不变。k 为 false 时不可拖动（只预览）
 */
public class DragLayout extends RelativeLayout {

    /**
     * Listeners are called in insertion order from the helper callback; adding the same listener
     * twice makes it fire twice.
     */
    public final List<DragListener> dragListeners = new ArrayList<>();

    /** 是否允许拖动 */
    public boolean k = true;

    private final ViewDragHelper mDragHelper;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper is created once with this view as its parent; both touch overrides below feed
        // it.
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With k false nothing is intercepted, so children receive their own touches untouched.
        return k && mDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!k) {
            return super.onTouchEvent(event);
        }
        // Returning true after feeding the helper keeps the rest of the gesture (MOVE, UP) coming
        // here; otherwise a drag starting on empty space would never reach the helper.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return k;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the child wholly inside the padding: with width 500, 20 padding on each side
            // and a child 100 wide, left is held within 20..380.
            return Math.max(getPaddingLeft(), Math.min(left, getWidth() - getPaddingRight() - child.getWidth()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return Math.max(getPaddingTop(), Math.min(top, getHeight() - getPaddingBottom() - child.getHeight()));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // ViewDragHelper checks touch slop against these ranges; when both are zero or less,
            // it cannot capture a child that consumes clicks.
            return getWidth() - child.getWidth();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return getHeight() - child.getHeight();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            for (DragListener listener : dragListeners) {
                listener.onDragging(changedView);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft();
            int top = releasedChild.getTop();
            // 位置写回外边距，之后重新布局也停在这里
            ViewGroup.LayoutParams params = releasedChild.getLayoutParams();
            // Margins are written only for RelativeLayout params; a child with any other params
            // type stays where the helper moved it only until the next layout.
            if (params instanceof LayoutParams) {
                LayoutParams layoutParams = (LayoutParams) params;
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                releasedChild.setLayoutParams(layoutParams);
            }
            // edge collects every padded side the child touches, so a child in a corner gets two
            // flags, e.g. EDGE_LEFT | EDGE_TOP.
            int edge = 0;
            if (left <= getPaddingLeft()) {
                edge |= ViewDragHelper.EDGE_LEFT;
            }
            if (left + releasedChild.getWidth() >= getWidth() - getPaddingRight()) {
                edge |= ViewDragHelper.EDGE_RIGHT;
            }
            if (top <= getPaddingTop()) {
                edge |= ViewDragHelper.EDGE_TOP;
            }
            if (top + releasedChild.getHeight() >= getHeight() - getPaddingBottom()) {
                edge |= ViewDragHelper.EDGE_BOTTOM;
            }
            for (DragListener listener : dragListeners) {
                listener.onReleased(releasedChild);
                // onSettling is sent only when at least one edge flag is set, and always after
                // onReleased for the same listener.
                if (edge != 0) {
                    listener.onSettling(releasedChild, edge);
                }
            }
        }
    }
}
