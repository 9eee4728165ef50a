package app.login.callback

import android.app.Activity
import androidx.core.os.bundleOf
import app.util.ArouterNavigator

/** Opens a policy link (title, URL) in the in-app web page. */
class OpenWebViewAction(private val activity: Activity) : (String, String) -> Unit {
    override fun invoke(title: String, url: String) {
        ArouterNavigator.navigate(activity, "/main/WebViewActivity", bundleOf("key_web_title" to title, "key_web_url" to url))
    }
}
