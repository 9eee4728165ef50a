/*
 * Hooks page-load events of a CaptchaWebView so that captcha setup waits for the page, and lets
 * every URL load inside the view.
 */
package app.dispatch

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dratalor.accountui.ui.widget.CaptchaWebView

class CaptchaWebViewClient(@JvmField val webView: CaptchaWebView) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.pageReady = true
        val appId = webView.pendingAppId
        if (appId != null) {
            // Cleared before initCaptcha so the same queued id is not replayed on a later page
            // load.
            webView.pendingAppId = null
            webView.initCaptcha(appId)
        }
    }
}
