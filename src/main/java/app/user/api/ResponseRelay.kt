/*
 * Relays a response and its body to the exposed parser's handleResponse and returns what it
 * yields.
 */
package app.user.api

import network.ResponseParser
import okhttp3.Response

class ResponseRelay(val api: ResponseParser) : Function2<Response, String?, Any?> {
    override fun invoke(response: Response, body: String?): Any? {
        return api.handleResponse(response, body)
    }
}
