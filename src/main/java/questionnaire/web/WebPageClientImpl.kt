/*
 * Handles page events for WebViewActivity's WebView. It sets the activity's title text from each
 * finished page. Navigation is checked in order: a contact-us link opens FeedbackActivity, a
 * livechat link goes to the base handling, and otherwise the activity's isDisableWebLink flag
 * decides whether the WebView may follow the link.
 */
package questionnaire.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.providers.ActivityNavigator
import app.utils.StringUtils2
import app.webpage.BaseWebClient
import com.melvovan.drararix.module.main.databinding.ActivityWebViewBinding
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import com.melvovan.drararix.module.main.ui.web.WebViewActivity

class WebPageClientImpl(private val activity: WebViewActivity) : BaseWebClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        (activity.getBinding() as ActivityWebViewBinding).titleTv.text =
            view?.title
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request?.url?.toString()
                ?.let { StringUtils2.contains(it, "https://photoapp.example/contact-us", false) } == true
        ) {
            // Returning true stops the WebView from loading the link itself.
            ActivityNavigator.start(activity, FeedbackActivity::class.java, null)
            return true
        }
        // Checked before the disable flag, so livechat links reach the base handler even when web
        // links are disabled.
        if (request?.url?.toString()?.let { StringUtils2.contains(it, "livechat", false) } == true) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        return if (activity.isDisableWebLink) {
            // Only on the license page is a blocked link passed to an external ACTION_VIEW
            // handler. A failure such as no app to handle it is caught and printed, and true is
            // returned in every case.
            if (activity.webUrl == "https://photoapp.example/ai-license-information?isapp" && request != null) {
                request.url?.toString()?.let { url ->
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
