/*
 * Formats epoch milliseconds as Asia/Shanghai time and splits millisecond durations into hours,
 * minutes and seconds.
 */
package app.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun formatTimestamp(flags: Int, format: String?, timestamp: Long): String {
    // flags 第 2 位置位时使用默认格式
    val format = if ((flags and 2) != 0) "yyyy-MM-dd HH:mm:ss" else format
    val timeZone = TimeZone.getTimeZone("Asia/Shanghai") // 注意这两句代码放在format之前
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    // The formatter is built outside the try, so an invalid pattern throws to the caller.
    return try {
        dateFormat.timeZone = timeZone
        dateFormat.format(Date(timestamp))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun formatDuration(duration: Long): String {
    // Fractional seconds are dropped: 3725000 ms gives 1, 2, 5, and 125000 ms gives 2, 5.
    val totalSeconds = (duration / 1000).toInt()
    val locale: Locale = Locale.getDefault()
    return if (totalSeconds >= 3600) {
        val hour = totalSeconds / 3600
        val minute = (totalSeconds % 3600) / 60
        val second = totalSeconds % 60
        String.format(locale, "", hour, minute, second)
    } else {
        val minute = totalSeconds / 60
        val second = totalSeconds % 60
        String.format(locale, "", minute, second)
    }
}
