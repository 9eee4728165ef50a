/*
 * Report parameters go only to the debug log, as the map's string form.
 */
package app.statistics

import android.util.Log

object StatisticsReporter {
    @JvmStatic
    fun report(params: Map<String, String>) {
        Log.d("StatisticsReporter", params.toString())
    }
}
