/*
 * A `Runnable` that, unless `AnrDetector` is already tracked, takes the `ActivityManager` from the
 * Facebook SDK application context and hands it to `AnrDetector.checkErrorStates`.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import app.guard.ExceptionGuard
import com.facebook.FacebookSdk

class AnrCheckTask : Runnable {
    override fun run() {
        if (ExceptionGuard.isTracked(AnrDetector::class.java)) return
        try {
            val am = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.checkErrorStates(am)
        } catch (e: Exception) {
            // Ignore
        } catch (t: Throwable) {
            // Only non-`Exception` throwables reach this branch, because `Exception` subclasses
            // are swallowed above.
            ExceptionGuard.report(t, AnrDetector::class.java)
        }
    }
}
