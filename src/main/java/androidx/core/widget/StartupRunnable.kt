/*
 * Runs one of three actions chosen by code: 0 and 1 forward to a progress bar or a PendingAction,
 * and any other code runs the application's startup sequence, logging each outcome. That sequence
 * posts a PostedTask to the main handler, then blocks the calling thread for three seconds before
 * the performance step.
 */
package androidx.core.widget

import action.PendingAction
import ca.d_2
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.DraraRixApplication
import p8.e_2
import task.PostedTask

public class StartupRunnable(
  public val target: Any,
  public val type: Int
) : Runnable {
  public override fun run() {
    when (type) {
      0 -> {
        ContentLoadingProgressBar.b(target as ContentLoadingProgressBar)
      }
      1 -> {
        val callback = target as PendingAction
        callback.invoke()
      }
      else -> {
        // Initializes Firebase, then enables Performance monitoring after a delay.
        val app = target as DraraRixApplication
        try {
          Logger.d("DraraRixApplication", "Firebase initialization started")
          // A null result is logged and ends the sequence here.
          if (e_2.f(app) == null) {
            Logger.e("DraraRixApplication", "Firebase initialization returned null")
          } else {
            Logger.d("DraraRixApplication", "FirebaseApp initialized successfully")
            app.mainHandler.post(PostedTask())
            Thread.sleep(3000L)
            // Its own catch keeps a performance failure from being logged as an initialization
            // error.
            try {
              val performanceLogger = d_2.g
              val perf: d_2 = e_2.c().b(d_2::class.java)
              perf.a()
              Logger.d("DraraRixApplication", "Performance enabled")
            } catch (e: Exception) {
              val errMsg = e.message
              Logger.e("DraraRixApplication", "Performance config error: $errMsg")
            }
          }
        } catch (e: Exception) {
          val errMsg = e.message
          Logger.e("DraraRixApplication", "Firebase initialization error: $errMsg")
        }
      }
    }
  }
}
