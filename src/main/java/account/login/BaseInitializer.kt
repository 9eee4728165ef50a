package account.login

import android.app.Activity
import app.privacy.PrivacyManager

/** Gives the account layer its application references from the first account screen. */
object BaseInitializer {
    fun initialize(activity: Activity) {
        PrivacyManager.appContext = activity.applicationContext
        PrivacyManager.application = activity.application
    }
}
