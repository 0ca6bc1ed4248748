/*
 * Converts dp to pixels and reports screen sizes in two ways. Resource DisplayMetrics describe the
 * area available to the app, while the display's real metrics, read through the WindowManager,
 * cover the whole panel. Several width and height methods are aliases returning the same number.
 * The notch pair works together: IsNotchScreen decides from window insets, and saveScreen then
 * lets the window draw into the cutout area.
 */
package com.lormedex.ydn.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 尺寸与屏幕工具。*Px 与 getScreen* 取应用可用区域（不含导航栏），screenHeight 与 screenHorizontalHeight 取整块屏幕
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int screenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * getScreenWidth, screenWidth and screenWidthPx all return the same value. getScreenHeight
     * likewise equals screenHeightPx.
     */
    public static int getScreenWidth(Context context) {
        return screenWidthPx(context);
    }

    public static int getScreenHeight(Context context) {
        return screenHeightPx(context);
    }

    public static int screenWidth(Context context) {
        return screenWidthPx(context);
    }

    /**
     * 整块屏幕当前方向的高度，含状态栏和导航栏
     */
    public static int screenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    /**
     * 横屏时整块屏幕的宽度，即屏幕的长边
     */
    public static int screenHorizontalHeight(Context context) {
        DisplayMetrics metrics = realMetrics(context);
        // Taking the larger side makes the result independent of orientation, e.g. a 1080×2400
        // panel in portrait gives 2400.
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    private static DisplayMetrics realMetrics(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills in the full panel size, including system bar areas.
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * 是否刘海屏：Android 9 起由窗口的 DisplayCutout 判断，更早的系统视为没有
     */
    public static boolean IsNotchScreen(Activity activity, WindowInsets insets) {
        // Null insets also give false, so this returns true only when the system reports a cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null) {
            return insets.getDisplayCutout() != null;
        }
        return false;
    }

    /**
     * 刘海屏上让窗口内容延伸到刘海区域，画面占满整块屏幕；调用方另用留白避开刘海
     */
    public static void saveScreen(Activity activity, boolean isNotch) {
        if (isNotch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // SHORT_EDGES lets content extend into a cutout on the short edges of the screen in
            // either orientation.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed params take effect only once they are set back on the window.
            activity.getWindow().setAttributes(params);
        }
    }
}
