/*
 * Opens the web view route with the given title and URL in a bundle, using the VIP screen as the
 * navigation context.
 */
package app.vip

import androidx.core.os.bundleOf
import app.util.ArouterNavigator
import com.melvovan.drararix.module.vip.ui.NewVipActivity

class WebViewOpener(private val activity: NewVipActivity) : (String, String) -> Unit {
    override fun invoke(webTitle: String, webUrl: String) {
        val bundle = bundleOf(
            "key_web_title" to webTitle,
            "key_web_url" to webUrl
        )
        ArouterNavigator.navigate(activity, "/main/WebViewActivity", bundle)
    }
}
