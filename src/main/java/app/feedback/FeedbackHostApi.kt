/*
 * Response parser that targets the support service base URL.
 */
package app.feedback

import app.support.SupportApi
import network.ResponseParser

class FeedbackHostApi : ResponseParser() {

    override fun getHostUrl(): String {
        return SupportApi.getSupportBaseUrl()
    }
}
