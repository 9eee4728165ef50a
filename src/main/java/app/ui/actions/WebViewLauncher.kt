package app.ui.actions

import androidx.core.os.bundleOf

/**
 * Opens the in-app web page with the given title and URL.
 */
class WebViewLauncher(
    val activity: com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity,
) : (kotlin.String, kotlin.String) -> kotlin.Unit {

    /**
     * Both keys are plain strings. The screen at this route has to read the same names.
     */
    override fun invoke(webTitle: kotlin.String, webUrl: kotlin.String) {
        val data = bundleOf("key_web_title" to webTitle, "key_web_url" to webUrl)
        app.util.ArouterNavigator.navigate(activity, "/main/WebViewActivity", data)
    }
}
