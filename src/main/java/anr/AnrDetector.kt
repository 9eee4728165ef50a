/*
 * Reports ANRs of this app by asking ActivityManager for processes in an error state, keeping
 * those that are not responding and have this app's uid, and sending the main thread's current
 * stack, as a JSON array of frame strings, in a LogEvent with the process's short message.
 * lastStackTrace holds the last stack sent, so an unchanged stack is not reported twice. The
 * object creates a single-thread scheduled executor and one AnrCheckTask but does not schedule it
 * itself.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import guard.ErrorGuard
import logging.LogEvent
import logging.ThreadChecker
import java.util.concurrent.Executors
import org.json.JSONArray

/**
 * ANR检测类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    /**
     * Updated only when a report is sent; starts empty, so the first stack found is always new.
     */
    var lastStackTrace = ""
    /**
     * 当前app的uid
     */
    val appUid = Process.myUid()
    /**
     * 定时检测执行器
     */
    val scheduler = Executors.newSingleThreadScheduledExecutor()

    val checkTask: AnrCheckTask = AnrCheckTask()

    /**
     * 检测系统ANR相关信息
     */
    @JvmStatic
    @VisibleForTesting
    fun checkProcessErrors(manager: ActivityManager) {
        if (ErrorGuard.isDisabled(AnrDetector::class.java)) {
            return
        }
        try {
            // A null list means no process is in an error state.
            val errorProcessInfos = manager.processesInErrorState ?: return
            for (errorProcessInfo in errorProcessInfos) {
                if (errorProcessInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                        && errorProcessInfo.uid == appUid) {
                    // The stack is the main thread's at the time of this check, not when the
                    // system recorded the ANR.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTraceElements: Array<StackTraceElement> = mainThread.stackTrace
                    val stackTraceArray = JSONArray()
                    for (stackTraceElement in stackTraceElements) {
                        stackTraceArray.put(stackTraceElement.toString())
                    }
                    val stackTrace = stackTraceArray.toString()
                    //如果此次和上次的一样，则不检测
                    if (stackTrace == lastStackTrace) {
                        continue
                    }
                    // Both the report and the lastStackTrace update happen only when
                    // ThreadChecker.isMainThread accepts the thread.
                    if (ThreadChecker.isMainThread(mainThread)) {
                        lastStackTrace = stackTrace
                        LogEvent.Builder.create(errorProcessInfo.shortMsg, stackTrace).send()
                    }
                }
            }
        } catch (th: Throwable) {
            // Any throwable, including one from sending the event, goes to ErrorGuard instead of
            // out of the check.
            ErrorGuard.handleThrowable(th, AnrDetector::class.java)
        }
    }

}
