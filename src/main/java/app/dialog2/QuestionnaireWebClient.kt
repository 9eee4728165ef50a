/*
 * Web client for the questionnaire page whose page-finished callback only defers to WebViewClient.
 */
package app.dialog2

import android.webkit.WebView
import android.webkit.WebViewClient

class QuestionnaireWebClient : WebViewClient() {
    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
    }
}
