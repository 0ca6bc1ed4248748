/*
 * A PopupWindow that fans its single platform dismiss callback out to any number of listeners and
 * runs show listeners just before showAsDropDown displays it, plus a chainable Builder that
 * collects layout, size, animation, outside-touch and listener settings. The Builder keeps every
 * setting in its own fields and copies them onto a fresh window in create(). Setters called after
 * create() also push the value straight to the live window, so the same chain works before and
 * after creation. Builder.showAsDropDown creates the window on first use, while dismiss() and
 * findViewById act on whatever has been built or inflated so far.
 */
package com.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.base.action.AnimAction;
import com.base.action.ClickAction;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : PopupWindow 技术基类
 */
public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * Listeners run in the order they were added; duplicates are kept and run once per
     * registration.
     */
    private final List<BasePopupWindow.OnShowListener> mShowListeners = new ArrayList<>();
    private final List<BasePopupWindow.OnDismissListener> mDismissListeners = new ArrayList<>();

    public BasePopupWindow(Context context) {
        super(context);
        // 系统的销毁监听只能有一个，由这里分发给所有添加的监听
        super.setOnDismissListener(this);
    }

    public void addOnShowListener(BasePopupWindow.OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(BasePopupWindow.OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Showing an already visible window does nothing, so show listeners are not fired a second
        // time for it.
        if (isShowing()) {
            return;
        }
        // Listeners are notified before the window is actually displayed.
        for (BasePopupWindow.OnShowListener listener : mShowListeners) {
            listener.onShow(this);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * The constructor registers this as the platform's one dismiss listener, and each dismissal is
     * forwarded to every added listener along with this window. Calling setOnDismissListener on
     * the window would replace this forwarding.
     */
    @Override
    public void onDismiss() {
        for (BasePopupWindow.OnDismissListener listener : mDismissListeners) {
            listener.onDismiss(this);
        }
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {

        /**
         * PopupWindow 显示了
         */
        void onShow(BasePopupWindow popupWindow);
    }

    /**
     * 销毁监听器
     */
    public interface OnDismissListener {

        /**
         * PopupWindow 销毁了
         */
        void onDismiss(BasePopupWindow popupWindow);
    }

    /**
     * B is the concrete builder type, so setters can return (B) this and a subclass chain keeps
     * its own methods; the cast is unchecked. Implementing ClickAction lets the builder register
     * itself as the click listener of views in its layout.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ClickAction {

        /** 上下文对象 */
        private final Context mContext;
        /** PopupWindow 对象（create 之后才有） */
        private BasePopupWindow mPopupWindow;
        /** 布局 */
        private View mContentView;

        /** 动画样式 */
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        /** 宽度和高度 */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Together with mWidth, this is replaced by the layout root's own width and height when
         * setContentView runs, and create() copies both to the window.
         */
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        /** 点击外部是否销毁 */
        private boolean mOutsideTouchable;

        /**
         * Kept so create() can register them on each new window; listeners added after create()
         * also go straight onto the current one.
         */
        private final List<BasePopupWindow.OnShowListener> mOnShowListeners = new ArrayList<>();
        private final List<BasePopupWindow.OnDismissListener> mOnDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // 用一个临时的父布局来生成 LayoutParams，才能读到布局里写的宽高
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            // A root declaring match_parent width and a fixed dp height gives mWidth MATCH_PARENT
            // and mHeight that height in pixels, which create() then hands to the window. The null
            // check keeps the WRAP_CONTENT defaults if the root came back without params.
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            if (params != null) {
                mWidth = params.width;
                mHeight = params.height;
            }
            return (B) this;
        }

        /**
         * 设置动画，具体可见{@link AnimAction}类
         */
        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            // ANIM_DEFAULT (-1) is only recorded and is never passed to setAnimationStyle, so the
            // window's current style is left as it is.
            if (mPopupWindow != null && id != AnimAction.ANIM_DEFAULT) {
                mPopupWindow.setAnimationStyle(id);
            }
            return (B) this;
        }

        /**
         * 点击外部是否销毁
         */
        public B setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            if (mPopupWindow != null) {
                mPopupWindow.setOutsideTouchable(touchable);
            }
            return (B) this;
        }

        /**
         * 添加显示监听
         */
        public B addOnShowListener(@NonNull BasePopupWindow.OnShowListener listener) {
            mOnShowListeners.add(listener);
            if (mPopupWindow != null) {
                mPopupWindow.addOnShowListener(listener);
            }
            return (B) this;
        }

        /**
         * 添加销毁监听
         */
        public B addOnDismissListener(@NonNull BasePopupWindow.OnDismissListener listener) {
            mOnDismissListeners.add(listener);
            if (mPopupWindow != null) {
                mPopupWindow.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /**
         * 创建
         */
        public BasePopupWindow create() {
            // Each call builds a new window and makes it the one that later setters,
            // showAsDropDown and dismiss act on. The content view, size, style, background,
            // outside-touch flag and all collected listeners are applied to it.
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setHeight(mHeight);
            // Skipped for ANIM_DEFAULT, so the window keeps the animation it gets from the theme.
            if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                mPopupWindow.setAnimationStyle(mAnimStyle);
            }
            // 透明背景，只显示布局本身
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(mOutsideTouchable);
            for (BasePopupWindow.OnShowListener listener : mOnShowListeners) {
                mPopupWindow.addOnShowListener(listener);
            }
            for (BasePopupWindow.OnDismissListener listener : mOnDismissListeners) {
                mPopupWindow.addOnDismissListener(listener);
            }
            return mPopupWindow;
        }

        /**
         * 显示在某个 View 的下方（还没有创建时先创建）
         */
        public void showAsDropDown(View anchor) {
            // Builds the window from the current settings only if create() hasn't been called yet.
            // Otherwise the existing window is reused together with the settings already applied
            // to it.
            if (mPopupWindow == null) {
                create();
            }
            mPopupWindow.showAsDropDown(anchor);
        }

        /**
         * 销毁当前 PopupWindow
         */
        public void dismiss() {
            // Does nothing before create().
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * 根据 id 查找 View
         */
        public <V extends View> V findViewById(@IdRes int id) {
            // Searches the inflated layout, so setContentView must have run first; it works before
            // create() as well.
            return mContentView.findViewById(id);
        }
    }
}
