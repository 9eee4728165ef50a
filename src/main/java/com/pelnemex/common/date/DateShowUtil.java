/*
 * Formats the current date for display.
 */
package com.pelnemex.common.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateShowUtil {
    /** Today as yyyy-MM-dd. */
    public static String getToday() {
        // Locale.US keeps the digits ASCII; the day follows the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
