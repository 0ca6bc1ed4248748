/*
 * Static helpers that each stand alone and keep no state of their own. They cover download-task
 * lookup by the JSON in a task's extra field, dotted version comparison, system intents for
 * installing, removing and opening apps, duration and size formatting, and device, network and
 * input facts. createCacheFile reads the application from ActivityManager, so that must be
 * initialised before it is called.
 */
package com.lormedex.ydn.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.download.DownloadEntity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具：下载任务查找、版本比较、安装与打开应用、时间和大小格式化、设备信息
 */
public class Utils {

    /**
     * 按包名查找下载任务；任务的扩展字段是 CacheHelper 写入的 JSON，含 package_name。找不到返回 null
     */
    public static DownloadEntity getQueue(List<DownloadEntity> list, String pkg) {
        // A null list or package returns null without scanning.
        if (list == null || pkg == null) {
            return null;
        }
        for (DownloadEntity entity : list) {
            String str = entity.getStr();
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            // Extra text that is not valid JSON makes parseObject throw, which ends the scan.
            // Entities with empty extra text are skipped before that point.
            JSONObject object = JSON.parseObject(str);
            // The first matching entity wins. An entry without package_name reads as null and
            // never matches.
            if (object != null && pkg.equals(object.getString("package_name"))) {
                return entity;
            }
        }
        return null;
    }

    /**
     * 逐段比较版本号：前者大返回 1，相等返回 0，前者小返回 -1。例如 "1.10" 比 "1.9" 大
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            // Missing segments count as 0, so "1.2" and "1.2.0" compare equal.
            long x = i < a.length ? parseLong(a[i]) : 0;
            long y = i < b.length ? parseLong(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parseLong(String part) {
        // Non-digits are dropped, e.g. "3-beta2" becomes 32 and "rc" becomes 0. A segment of 19 or
        // more digits can overflow and make parseLong throw.
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * 已安装时返回其版本名，未安装返回空字符串
     */
    public static String isInstalledBackVersion(List<PackageInfo> list, String pkg) {
        if (list != null) {
            for (PackageInfo info : list) {
                // A null pkg simply matches nothing.
                if (info.packageName.equals(pkg)) {
                    // A null versionName becomes empty, so such an installed app looks the same as
                    // a missing one.
                    return info.versionName == null ? "" : info.versionName;
                }
            }
        }
        return "";
    }

    /**
     * 打开已安装的应用
     */
    public static void jumpApp(Context context, String pkg) {
        // Returns null for a package that is not installed or has no launcher activity, in which
        // case nothing happens.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return;
        }
        // NEW_TASK allows starting from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 调起系统安装界面
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            // Gives the installer temporary read access to that content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 调起系统卸载界面
     */
    public static void uninstallApp(Context context, String pkg) {
        // ACTION_DELETE with a package: URI only opens the system's uninstall confirmation. The
        // user decides there.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 毫秒格式化为 时:分:秒，例如 3723000 → "01:02:03"
     */
    public static String formatTimeStr(long millis) {
        long seconds = millis / 1000;
        // Hours are not capped at 24, e.g. 90000000 ms gives "25:00:00". Fractions of a second are
        // truncated.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatTimeStrII(long millis) {
        return formatTimeStr(millis);
    }

    /**
     * 剩余时间显示为 分:秒，例如 899000 → "14:59"
     */
    public static String formatTimeHourMinute(long millis) {
        long seconds = millis / 1000;
        // Minutes are not folded into hours, e.g. 3723000 gives "62:03".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 下载速度等大小，保留一位小数，例如 1536 → "1.5KB"
     */
    public static String formatFileSize(long size) {
        // Uses the default locale's decimal separator and rounds half-even, e.g. 1280 bytes is
        // 1.25 KB and prints "1.2KB".
        DecimalFormat format = new DecimalFormat("0.0");
        // Each unit applies until the value reaches 1024 of it, e.g. 1048576 prints "1.0MB".
        // Values below 1024 print as whole bytes.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024d * 1024)) + "MB";
        }
        return format.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * 文件大小，保留两位小数，例如 900000 → "878.91KB"
     */
    public static String formatFileSizes(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Same thresholds as formatFileSize with two decimals, e.g. 1536000 falls in the MB
            // branch and prints "1.46MB".
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024d * 1024)) + "MB";
        }
        return format.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    public static float px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, so the result changes with the system font
        // size setting.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isKeyboard(InputDevice device) {
        // Only alphabetic keyboards count. Numeric keypads and devices without a keyboard type
        // give false.
        return device != null && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC;
    }

    public static boolean isGamePad(InputDevice device) {
        if (device == null) {
            return false;
        }
        int sources = device.getSources();
        // Comparing the masked value with the whole constant requires every bit of that source. A
        // keyboard shares only the button class bit with SOURCE_GAMEPAD, so it fails the check.
        return (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    /**
     * 网络类型：0 无网络，1 WIFI，2 移动网络及其他
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected non-WIFI type, such as Ethernet or Bluetooth, also gives 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static String getDeviceManufacture() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 只含数字，可带一个小数点，例如 "12"、"1.5"
     */
    public static boolean isNumeric(String text) {
        // Rejects signs, exponents, a leading or trailing dot and empty text, e.g. "-1", ".5" and
        // "5." are all false.
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }

    public static boolean isPad(Context context) {
        // Size buckets are ordered, so both LARGE and XLARGE screens count.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 安装包的下载路径：应用外部缓存目录下的 apk/名称.apk
     */
    public static String createCacheFile(String name) {
        Context context = ActivityManager.getInstance().getApplication();
        File dir = context.getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable, the same way
        // FileUtils does.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File apkDir = new File(dir, "apk");
        apkDir.mkdirs();
        // The same name always maps to the same path, so a later download with that name targets
        // the existing file.
        return new File(apkDir, name + ".apk").getAbsolutePath();
    }
}
