/*
 * Wraps a ResponseParser as a two-argument function, so a callback can pass a response and its
 * body to handleResponse and get its result.
 */
package app.user.api

import network.ResponseParser
import okhttp3.Response

class ApiCallbackHandler(private val api: ResponseParser) : Function2<Response, String?, Any?> {
    override fun invoke(response: Response, body: String?): Any? {
        return this.api.handleResponse(response, body)
    }
}
