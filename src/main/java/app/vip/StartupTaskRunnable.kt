/*
 * Runnable that either runs the payment-failed dismiss task on a NewVipActivity or initializes
 * Firebase for the application, depending on the action. The Firebase path initializes the default
 * app, posts the follow-up task to the main handler, waits three seconds and then looks up
 * Firebase Performance. Every exception is logged and none leaves run.
 */
package app.vip

import android.content.ContextWrapper
import app.startup.PostFirebaseInitTask
import com.pelnemex.common.logger.Logger
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.melvovan.drararix.DraraRixApplication
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.NewVipActivity

/**
 * Action type that shows the payment failure toast; any other action initializes Firebase.
 */
private const val ACTION_PURCHASE_FAILED_DISMISS = 0

/**
 * Action 0 needs a NewVipActivity context, and any other action needs the DraraRixApplication,
 * otherwise the cast throws.
 */
class StartupTaskRunnable(
    private val context: ContextWrapper,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            // The cast throws ClassCastException if the context is not a NewVipActivity.
            ACTION_PURCHASE_FAILED_DISMISS -> PayFailedDismissTask(context as NewVipActivity).run()

            else -> {
                // Initialize Firebase
                val application = context as DraraRixApplication
                val app = application
                try {
                    Logger.d("DraraRixApplication", "Firebase initialization started")

                    // A null result is logged and ends run early, so the follow-up task is never
                    // posted.
                    FirebaseApp.initializeApp(app)
                        ?: run {
                            Logger.e("DraraRixApplication", "Firebase initialization returned null")
                            return
                        }

                    Logger.d("DraraRixApplication", "FirebaseApp initialized successfully")

                    val handler = application.mainHandler
                    // Posting to the main handler makes the follow-up run on the main thread after
                    // this one.
                    handler.post(PostFirebaseInitTask())

                    // This blocks the thread running this task for three seconds before the
                    // Performance lookup.
                    Thread.sleep(3000)

                    // The inner try keeps a Performance error from being reported as an
                    // initialization failure.
                    try {
                        FirebaseApp.getInstance()
                            .get(FirebasePerformance::class.java)
                            .a()
                        Logger.d("DraraRixApplication", "Performance enabled")
                    } catch (e: Exception) {
                        Logger.e("DraraRixApplication", "Performance config error: ${e.message}")
                    }
                } catch (e: Exception) {
                    // Initialization errors are logged and not rethrown, so startup continues
                    // without Firebase.
                    Logger.e("DraraRixApplication", "Firebase initialization error: ${e.message}")
                }
            }
        }
    }
}
