/*
 * Serves as a (title, url) callback that navigates to the web view route with both values in a
 * bundle, and does nothing if the dialog has no activity.
 */
package app.terms

import androidx.core.os.bundleOf
import app.util.ArouterNavigator

class OpenWebPageHandler(private val dialog: TermsDialog) : (String, String) -> Unit {

    override fun invoke(webTitle: String, webUrl: String) {
        dialog.activity?.let { activity ->
            ArouterNavigator.navigate(
                activity = activity,
                path = "/main/WebViewActivity",
                parameters = bundleOf(
                    Pair("key_web_title", webTitle),
                    Pair("key_web_url", webUrl)
                )
            )
        }
    }
}
