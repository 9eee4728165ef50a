/*
 * A WebViewClient for the questionnaire page, with no behaviour of its own.
 */
package questionnaire.web

import android.webkit.WebViewClient

class QuestionnaireWebViewClient : WebViewClient()
