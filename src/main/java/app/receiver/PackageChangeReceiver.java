/*
 * Receives package broadcasts and forwards added, replaced and removed events, each with the
 * affected package name, to the listener in the public field. Other actions and any parsing
 * failure produce no callback.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 *    desc   : 重写BroadcastReceiver，安卓动态广播监听事件
 */
public class PackageChangeReceiver extends BroadcastReceiver {
    public PackageChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are dropped before any parsing.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // The package name is the text after the first colon of the data string, so
        // "package:com.example.app" gives "com.example.app". A null data string, or one with no
        // colon, throws and is caught below.
        try {
            //获取应用的包名
            String packageName = intent.getDataString().split(":")[1];
            //监听安装广播事件
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                // The listener is checked in each branch, so with no listener the intent is parsed
                // but nothing is reported.
                if (listener != null)
                    listener.onPackageEvent(Intent.ACTION_PACKAGE_ADDED, packageName);
            }
            //监听替换广播事件
            else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
                if (listener != null)
                    listener.onPackageEvent(Intent.ACTION_PACKAGE_REPLACED, packageName);
            }
            //监听卸载广播事件
            else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                if (listener != null)
                    listener.onPackageEvent(Intent.ACTION_PACKAGE_REMOVED, packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定义应用监听事件，三类
     */
    public interface PackageChangeListener {
        /**
         * type is one of the three Intent action constants, passed through unchanged.
         */
        void onPackageEvent(String type, String packageName);
    }
}
