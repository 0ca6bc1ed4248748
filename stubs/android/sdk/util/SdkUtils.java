// Stand-in for the LightPlay cloud-game SDK's utilities (outside service): plugin paths, device facts, md5.
package sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SdkUtils {
    /** Last values read; the getters return them when given no context. */
    public static String deviceId;
    public static String resolution;
    public static String netType;

    /** "width*height" of the screen in px. */
    public static String getResolution(Context context) {
        if (context == null) {
            return resolution;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** "wifi", "mobile", "none" or the network's type name. */
    @SuppressWarnings("deprecation")
    public static String getNetType(Context context) {
        if (context == null) {
            return netType;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : info.getTypeName();
    }

    public static String pluginApkPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-plugin.apk";
    }

    /** The plugin APK holds the dex. */
    public static String getDexPath(Context context) {
        return pluginApkPath(context);
    }

    /** Where the plugin's native libraries for this device's ABI are unpacked. */
    public static String soLibDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/lib/" + Build.SUPPORTED_ABIS[0];
    }

    public static String getNativeLibDir(Context context) {
        return soLibDir(context);
    }

    /** Hex md5 of a file's bytes, or null when it cannot be read. */
    public static String md5Of(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
