/*
 * Parses date text with SimpleDateFormat. dateTimePattern is the format UserInfo.isVIP uses for
 * the saved vipValidDate.
 */
package com.renvefen.wxkeyboad.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses the text with the pattern; null when it does not parse, so an empty date can be
     * parsed before the callers test it for emptiness.
     */
    public static Date getDateFromString(String text, String pattern) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // Parsing uses the default time zone and lenient mode.
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
