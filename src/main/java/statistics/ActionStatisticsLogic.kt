/*
 * RunTimeTask stores the time elapsed since ActionStatisticsLogic.startTime in preferences, and
 * ReportLastRunTask does nothing when run.
 */
package statistics

import android.content.Context
import java.util.Timer
import java.util.TimerTask

object ActionStatisticsLogic {
    @JvmField var started = false
    @JvmField var startTime = 0L
    @JvmField var timer: Timer? = null

    @JvmStatic
    fun saveRunTime(context: Context?, runTime: Long) {
        // A null context skips the write; apply stores the value asynchronously under
        // RunTimeTempCache.
        context?.getSharedPreferences("ActionStatisticsLogic", Context.MODE_PRIVATE)?.edit()?.putLong("RunTimeTempCache", runTime)?.apply()
    }
}

// The statistics server is an outside service: the last run is not sent.
class ReportLastRunTask(val context: Context?, val times: LongArray) : Runnable {
    override fun run() {}
}

class RunTimeTask(val context: Context?) : TimerTask() {
    override fun run() = ActionStatisticsLogic.saveRunTime(context, System.currentTimeMillis() - ActionStatisticsLogic.startTime)
}
