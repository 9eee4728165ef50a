/*
 * Initializes the default Firebase app and exposes a FirebaseAnalytics instance shared through
 * AnalyticsInstanceHolder, created under its lock only when none is stored yet.
 */
package app.analytics2

import appcontext.AppContextHolder
import app.firebase.AnalyticsInstanceHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    val firebaseApp = FirebaseApp.initializeApp(AppContextHolder.context)

    val analytics: FirebaseAnalytics =
        AnalyticsInstanceHolder.instance ?: synchronized(AnalyticsInstanceHolder.lock) {
            AnalyticsInstanceHolder.instance ?: run {
                // This runs after firebaseApp's initializer, since object properties initialize in
                // declaration order.
                FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                    .also { instance -> AnalyticsInstanceHolder.instance = instance }
            }
        }
}
