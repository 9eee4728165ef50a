/*
 * FirebaseAnalytics is created on first use, so context must be set before that.
 */
package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseTracker {
    @JvmField var context: Context? = null
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context!!) }
}
