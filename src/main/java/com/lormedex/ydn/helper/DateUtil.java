/*
 * Reads the current year from the device clock in the default time zone.
 */
package com.lormedex.ydn.helper;

import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 今年的年份
     */
    public static int year() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
