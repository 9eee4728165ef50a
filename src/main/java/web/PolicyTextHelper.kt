package web

import android.app.Activity
import androidx.core.os.bundleOf
import app.util.ArouterNavigator

/** Opens a help or policy page in the app's web screen. */
object PolicyTextHelper {
    fun openWebPage(activity: Activity, title: String, url: String, language: String) {
        ArouterNavigator.navigate(activity, "/main/WebViewActivity", bundleOf("key_web_title" to title, "key_web_url" to url))
    }
}
