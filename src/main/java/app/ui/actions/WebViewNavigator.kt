package app.ui.actions

import androidx.core.os.bundleOf
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.util.ArouterNavigator
import kotlin.jvm.functions.Function2

/**
 * A reusable [Function2] that, when invoked with a (title, url) pair, opens the in‑app web view
 * from the [NewVipActivity].
 */
class WebViewNavigator(
    val activity: NewVipActivity
) : Function2<String, String, Unit> {
    override fun invoke(title: String, url: String) {
        // The title and url travel under the keys key_web_title and key_web_url to the
        // /main/WebViewActivity route.
        val bundle = bundleOf("key_web_title" to title, "key_web_url" to url)
        ArouterNavigator.navigate(activity, "/main/WebViewActivity", bundle)
    }
}
