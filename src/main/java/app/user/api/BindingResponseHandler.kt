/*
 * Function adapter that hands a response and its body to a BindingApi's handleResponse.
 */
package app.user.api

import okhttp3.Response

class BindingResponseHandler(private val api: BindingApi) : Function2<Response, String?, Any?> {
    override fun invoke(response: Response, body: String?): Any? {
        return api.handleResponse(response, body)
    }
}
