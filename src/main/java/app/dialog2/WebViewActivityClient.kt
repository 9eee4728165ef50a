/*
 * Web client for WebViewActivity that sets the activity's title from each finished page and routes
 * link loads. Contact-us links open FeedbackActivity, and livechat links get default handling.
 * When disableWebLink is off, every other link also gets default handling; when it is on, the load
 * is blocked.
 */
package app.dialog2

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import com.melvovan.drararix.module.main.ui.web.WebViewActivity
import android.webkit.WebViewClient

class WebViewActivityClient(val activity: WebViewActivity)  : WebViewClient(){
    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView,url)
        activity.binding.titleTv.text = webView?.title
    }

    override fun shouldOverrideUrlLoading(wb: WebView?, request: WebResourceRequest?): Boolean {
        if (request?.url?.toString()?.contains("https://site.example/contact-us") == true) {
            ActivityNavigator.startActivity(activity, FeedbackActivity::class.java, null)
            return true
        }

        if (request?.url?.toString()?.contains("livechat") == true) {
            return super.shouldOverrideUrlLoading(wb, request)
        }

        // With disableWebLink set, every remaining link is consumed. Only on the license page is
        // it handed to an external ACTION_VIEW activity, and a failed start is just printed.
        if (activity.disableWebLink) {
            // Links on the license page open in an external browser
            if (activity.url == "https://site.example/ai-license-information?isapp") {
                request?.url?.toString()?.let {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            return super.shouldOverrideUrlLoading(wb, request)
        }
        return true
    }
}
