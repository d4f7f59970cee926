/*
 * Formats a Date as a year-month-day string; a new formatter is built on each call, so no
 * SimpleDateFormat instance is shared between callers or threads.
 */
package com.drarilin.shop.widget.calendar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日历用到的日期工具。
 */
public class CalendarUtil {

    /**
     * 日期转成 "yyyy-MM-dd" 文字。
     */
    public static String FormatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
