/*
 * Writes formatted info messages to the Android log unless the public static enabled flag has been
 * cleared.
 */
package com.galririx.cloudgamesdk.util;

import android.util.Log;

public class Logger {

  public static boolean enabled = true;

  public static void info(String logTag, String format, Object ... params) {
    if (enabled) {
      Log.i(logTag, String.format(format, params));
    }
  }

}
