/*
 * When invoked with a title and a URL, opens WebViewActivity from the held AboutActivity, passing
 * them as key_web_title and key_web_url.
 */
package app.observers

import androidx.core.os.bundleOf
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.main.ui.setting.AboutActivity
import com.melvovan.drararix.module.main.ui.web.WebViewActivity

class AboutWebOpener(private val activity: AboutActivity) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?) {
        // Both arguments must be non-null strings, or the casts throw.
        val title = arg1 as String
        val url = arg2 as String
        ActivityNavigator.start(activity, WebViewActivity::class.java,
            bundleOf("key_web_title" to title, "key_web_url" to url))
    }
}
