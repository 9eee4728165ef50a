/*
 * Formats time values as text: formatDate renders epoch milliseconds with a pattern, and
 * formatDuration splits a length in milliseconds into hours, minutes and seconds.
 */
package app.file

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun formatDate(pattern: String = "yyyy-MM-dd HH:mm:ss", time: Long): String {
    // The zone is fixed, so the output ignores the device's own time zone setting.
    val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    try {
        simpleDateFormat.timeZone = timeZone
        // Formatting errors return an empty string; the constructor sits outside the try, so an
        // invalid pattern still throws.
        return simpleDateFormat.format(Date(time))
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}

fun formatDuration(durationMs: Long): String {
    // Milliseconds are truncated to whole seconds, e.g. 125,999 ms becomes 125 s.
    val totalSeconds: Int = (durationMs / 1000).toInt()
    // 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds; below 3600 s only
    // minutes and seconds are passed, so 125 s gives 2 and 5.
    return if (totalSeconds >= 3600) { // 超过1小时
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        String.format(Locale.getDefault(), "", hours, minutes, seconds)
    } else {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        String.format(Locale.getDefault(), "", minutes, seconds)
    }
}
