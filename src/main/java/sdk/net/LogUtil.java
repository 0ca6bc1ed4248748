/*
 * Writes debug lines under one fixed tag. Each line puts the given tag in brackets and adds the
 * caller's simple class name and line number as (Name.java:N).
 */
package sdk.net;

import android.util.Log;

import java.util.Formatter;

import app.util.text.TextHelper;

public class LogUtil {

    private static final String FORMAT = "(%s.java:%d)";

    public static void debug(String tag, String msg) {
        final String TAG = "LppSDK";
        Log.d(TAG, buildMessage(tag, msg));
    }

    public static String buildMessage(String tag, String msg) {
        String caller = "";
        try {
            // The frame depth is fixed, so a different call path reports a different frame; a
            // stack shorter than five frames throws here, is caught, and leaves caller empty.
            final StackTraceElement log = Thread.currentThread().getStackTrace()[4];
            String callerClazzName = log.getClassName();
            // For example, com.a.B$Inner becomes B$Inner after the dot split and B after the
            // dollar split.
            String[] items = callerClazzName.split("\\.");
            if (items.length > 0)
                callerClazzName = items[items.length - 1];
            if (callerClazzName.contains("$"))
                callerClazzName = callerClazzName.split("\\$")[0];

            Formatter formatter = new Formatter();
            try {
                caller = formatter.format(FORMAT, callerClazzName, log.getLineNumber()).toString();
            } finally {
                formatter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextHelper.joinFive("[", tag, "] ", msg, caller);
    }
}
