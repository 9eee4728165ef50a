/*
 * Runs one ANR check: unless ErrorGuard reports AnrDetector disabled, it gets the ActivityManager
 * and passes it to AnrDetector.checkProcessErrors; plain exceptions are dropped, other throwables
 * go to ErrorGuard.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import guard.ErrorGuard

/**
 * ANR检测任务
 */
class AnrCheckTask : Runnable {

    override fun run() {
        if (ErrorGuard.isDisabled(AnrDetector::class.java)) {
            return
        }
        try {
            val manager = com.facebook.d_2.a().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.checkProcessErrors(manager)
        } catch (e: Exception) {
            //ignore.
        } catch (th: Throwable) {
            ErrorGuard.handleThrowable(th, AnrDetector::class.java)
        }
    }
}
