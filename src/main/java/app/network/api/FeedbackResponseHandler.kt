/*
 * Function object that passes an OkHttp response and its body text to
 * HostUrlProvider.handleResponse and returns its result.
 */
package app.network.api

import okhttp3.Response

class FeedbackResponseHandler(private val handler: HostUrlProvider) : (Response, String) -> Any? {
    override fun invoke(response: Response, body: String): Any? {

        return handler.handleResponse(response, body)
    }
}
