package com.galririx.cloudgamesdk.util;

/**
 * Same signature as Logger.info, so either can be used by callers.
 */
public class NoopLogger {

  public static void info(String logTag, String format, Object ... params) {
    // Do nothing
  }

}
