/*
 * Dialog base that owns the single platform dismiss callback and fans it out to any number of
 * added listeners. Builder keeps layout, size, gravity, animation, dim and cancel settings before
 * a dialog exists. create builds the dialog and applies all of them, and once it has run, each
 * setter also updates the live dialog at once. setContentView must be called before create or
 * show, and show creates the dialog on first use.
 */
package com.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.base.action.AnimAction;
import com.base.action.ClickAction;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : Dialog 技术基类
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnDismissListener {

    /**
     * Duplicates are allowed: a listener added twice is called twice on each dismiss.
     */
    private final List<BaseDialog.OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // 系统的销毁监听只能有一个，由这里分发给所有添加的监听
        super.setOnDismissListener(this);
    }

    /**
     * 添加一个销毁监听
     */
    public void addOnDismissListener(BaseDialog.OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    /**
     * 移除一个销毁监听
     */
    public void removeOnDismissListener(BaseDialog.OnDismissListener listener) {
        // List.remove drops only the first occurrence of a listener added more than once.
        mDismissListeners.remove(listener);
    }

    /**
     * The platform's DialogInterface argument is ignored; every listener receives this BaseDialog
     * instead.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // 复制一份再遍历，监听在回调中移除自己也不受影响
        for (BaseDialog.OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /**
     * 销毁监听器
     */
    public interface OnDismissListener {

        /**
         * 对话框已销毁
         */
        void onDismiss(BaseDialog dialog);
    }

    /**
     * B is the concrete builder type, so the unchecked (B) this casts let chained setters keep
     * returning the subclass.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements ClickAction {

        /** 上下文对象 */
        private final Context mContext;
        /** 对话框对象（create 之后才有） */
        private BaseDialog mDialog;
        /** 布局 */
        private View mContentView;

        /** 动画样式 */
        private int mAnimStyle = AnimAction.ANIM_DEFAULT;
        /** 重心位置 */
        private int mGravity = Gravity.CENTER;
        /** 宽度和高度 */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * WRAP_CONTENT also serves as the marker for "not set yet", which setContentView checks.
         */
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        /** 背景遮盖层开关 */
        private boolean mBackgroundDimEnabled = true;
        /** 背景遮盖层透明度 */
        private float mBackgroundDimAmount = 0.5f;

        /** 是否能够被取消 */
        private boolean mCancelable = true;
        /** 点击空白是否能够取消（前提是可以取消） */
        private boolean mCanceledOnTouchOutside = true;

        /** 销毁监听 */
        private final List<BaseDialog.OnDismissListener> mOnDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(@LayoutRes int id) {
            // 用一个临时的父布局来生成 LayoutParams，才能读到布局里写的宽高
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            // The temporary FrameLayout parent is what makes inflate attach LayoutParams, so the
            // root's declared width and height can be read here.
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            if (params != null) {
                // The layout size replaces only a still-WRAP_CONTENT value: a root declared
                // match_parent (-1) turns mWidth from -2 into -1, but an earlier setWidth(300) is
                // kept. An explicit setWidth(WRAP_CONTENT) looks unset and is also replaced.
                if (mWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mWidth = params.width;
                }
                if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    mHeight = params.height;
                }
            }
            // If the dialog already exists, its content is swapped in place. The new size is only
            // pushed to the window at the next applyWindow.
            if (isCreated()) {
                mDialog.setContentView(mContentView);
            }
            return (B) this;
        }

        /**
         * 设置动画，已经封装好几种样式，具体可见{@link AnimAction}类
         */
        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            // Before create this only stores the value; create applies it later through
            // applyWindow.
            applyWindow();
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            applyWindow();
            return (B) this;
        }

        /**
         * 设置宽度
         */
        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        /**
         * 设置高度
         */
        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        /**
         * 是否可以取消
         */
        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (isCreated()) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        /**
         * 是否可以通过点击空白区域取消
         */
        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            // The outside-touch setting reaches the dialog only while it is cancelable, the same
            // rule create follows.
            if (isCreated() && mCancelable) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        /**
         * 设置背景遮盖层开关
         */
        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            applyWindow();
            return (B) this;
        }

        /**
         * 设置背景遮盖层的透明度（前提条件是背景遮盖层开关必须是为开启状态）
         */
        public B setBackgroundDimAmount(@FloatRange(from = 0.0, to = 1.0) float dimAmount) {
            mBackgroundDimAmount = dimAmount;
            applyWindow();
            return (B) this;
        }

        /**
         * 添加销毁监听
         */
        public B addOnDismissListener(@NonNull BaseDialog.OnDismissListener listener) {
            // Kept in the builder's list as well, so a dialog built by a later create also
            // receives it.
            mOnDismissListeners.add(listener);
            if (isCreated()) {
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        /**
         * 创建
         */
        public BaseDialog create() {
            // Each call makes a new dialog and replaces mDialog; later setters and dismiss reach
            // only the newest one. BaseDialogTheme is the style always used.
            mDialog = new BaseDialog(mContext, R.style.BaseDialogTheme);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (mCancelable) {
                mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            }
            // Builder listeners are added to the new dialog in the order they were registered.
            for (BaseDialog.OnDismissListener listener : mOnDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            // Runs after setContentView, so the window attributes are set on the dialog that now
            // holds the content.
            applyWindow();
            return mDialog;
        }

        /**
         * 把宽高、重心、动画和遮盖层设置到对话框的窗口上
         */
        private void applyWindow() {
            if (!isCreated()) {
                return;
            }
            Window window = mDialog.getWindow();
            // Without a window, the settings stay only in the builder.
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            // ANIM_DEFAULT leaves the theme's window animation untouched.
            if (mAnimStyle != AnimAction.ANIM_DEFAULT) {
                params.windowAnimations = mAnimStyle;
            }
            // With dim on, the flag is set and the amount applied (0.5 by default). With dim off,
            // the flag is cleared, so dimAmount has no effect whatever it holds.
            if (mBackgroundDimEnabled) {
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = mBackgroundDimAmount;
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }
            // The window uses changed attributes only once they are set back on it.
            window.setAttributes(params);
        }

        /**
         * 显示（还没有创建时先创建）
         */
        public void show() {
            if (!isCreated()) {
                create();
            }
            mDialog.show();
        }

        /**
         * 销毁当前 Dialog
         */
        public void dismiss() {
            // Before create there is no dialog, so this does nothing.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        /**
         * 当前 Dialog 是否创建了
         */
        private boolean isCreated() {
            return mDialog != null;
        }

        /**
         * 当前 Dialog 是否显示了
         */
        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        /**
         * 获取 Dialog 对象（create 之前为 null）
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * 获取上下文所属的 Activity
         */
        public Activity getActivity() {
            // Walks the ContextWrapper chain until it finds an Activity. An application context
            // ends the walk, since its base context is not a wrapper, so the result is null.
            Context context = mContext;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public String getString(@StringRes int id, Object... formatArgs) {
            return mContext.getString(id, formatArgs);
        }

        /**
         * 根据 id 查找 View
         */
        public <V extends View> V findViewById(@IdRes int id) {
            // Searches the builder's content view, so it throws NullPointerException if
            // setContentView has not been called.
            return mContentView.findViewById(id);
        }
    }
}
