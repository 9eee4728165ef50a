/*
 * Routes from the purchase activity to /main/WebViewActivity, passing the title and URL in a
 * bundle under key_web_title and key_web_url.
 */
package app.vip

import androidx.core.os.bundleOf
import com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity
import app.util.ArouterNavigator

object WebLinkOpener {
    fun AiPointPurchaseActivity.openWeb(webTitle: String, webUrl: String) {
        ArouterNavigator.navigate(
            this,
            /*path =*/ "/main/WebViewActivity",
            /*param = */bundleOf(
            ("key_web_title" to webTitle), ("key_web_url" to webUrl)
        )
        )
    }
}
