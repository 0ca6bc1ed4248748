/*
 * Shows one styled toast at a time, and can be called from any thread. Each show hops to the main
 * looper, cancels the toast held in sToast, and shows a new one whose view and gravity come from
 * the style given to init. init must run first, because every show path reads sApplication and
 * sStyle.
 */
package com.base.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.base.toast.style.BlackToastStyle;

/**
 * desc   : 吐司工具类，可在任意线程调用，在主线程显示
 */
public final class ToastUtils {

    /**
     * Bound to the main looper; runOnMain posts to it only when the caller is on another thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static BlackToastStyle sStyle;

    /** 当前显示的吐司 */
    private static Toast sToast;

    private ToastUtils() {}

    /**
     * 初始化（在 Application 中调用）
     */
    public static void init(Application application, BlackToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    /**
     * 显示对象的文本
     */
    public static void show(Object object) {
        // A null object is shown as the text "null", because String.valueOf returns that string.
        show(String.valueOf(object));
    }

    /**
     * 显示字符串资源
     */
    public static void show(@StringRes int id) {
        show(sApplication.getText(id));
    }

    /**
     * 显示文本（空文本不显示）
     */
    public static void show(CharSequence text) {
        // Returns before any thread switch, so empty text leaves the current toast showing.
        if (text == null || text.length() == 0) {
            return;
        }
        // sToast is only read and written inside main-thread runnables, so cancelling the old
        // toast and replacing it cannot interleave across threads.
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            TextView view = sStyle.createView(sApplication);
            view.setText(text);
            sToast = new Toast(sApplication);
            sToast.setView(view);
            sToast.setGravity(sStyle.getGravity(), 0, 0);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.show();
        });
    }

    /**
     * 取消当前吐司
     */
    public static void cancel() {
        runOnMain(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    /**
     * Runs inline on the main thread, so there the toast is shown before show returns; elsewhere
     * it is queued.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
