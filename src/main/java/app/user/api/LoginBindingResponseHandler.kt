/*
 * Function adapter that passes a response and its body to a LoginBindingApi's handleResponse.
 */
package app.user.api

import okhttp3.Response

class LoginBindingResponseHandler(private val api: LoginBindingApi) : Function2<Response, String?, Any?> {
    override fun invoke(response: Response, body: String?): Any? {
        return this.api.handleResponse(response, body)
    }
}
