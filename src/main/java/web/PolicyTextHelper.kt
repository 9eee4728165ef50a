package web

import android.app.Activity
import app.login.callback.OpenWebViewAction

/** Opens a help or policy page in the app's web screen. */
object PolicyTextHelper {
    /** The account pages' terms and privacy links, set at start by the login module. */
    var termsUrl = ""
    var privacyUrl = ""

    fun openWebPage(activity: Activity, title: String, url: String, language: String) = OpenWebViewAction(activity)(title, url)
}
