/*
 * Wraps any ResponseParser so login callbacks can hand a response and its body to handleResponse.
 */
package app.user.api

import network.ResponseParser
import okhttp3.Response

class LoginResponseHandler(
    private val api: ResponseParser
): Function2<Response, String?, Any?> {
    override fun invoke(response: Response, body: String?): Any? {
        return api.handleResponse(response, body)
    }
}
