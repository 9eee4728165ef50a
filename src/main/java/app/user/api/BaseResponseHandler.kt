/*
 * Forwards each response and its body to the wrapped parser's handleResponse and returns the
 * parsed result.
 */
package app.user.api

import network.ResponseParser
import okhttp3.Response

class BaseResponseHandler(val api: ResponseParser) : Function2<Response, String?, Any?> {
    override fun invoke(response: Response, body: String?): Any? {
        return api.handleResponse(response, body)
    }
}
