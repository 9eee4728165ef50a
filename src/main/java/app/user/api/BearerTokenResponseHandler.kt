/*
 * Function adapter that sends a response and its body to a BearerTokenApi's handleResponse.
 */
package app.user.api

import okhttp3.Response

class BearerTokenResponseHandler(
    private val api: BearerTokenApi
) : Function2<Response, String?, Any?> {
    override fun invoke(response: Response, body: String?): Any? {
        return this.api.handleResponse(response, body)
    }
}
