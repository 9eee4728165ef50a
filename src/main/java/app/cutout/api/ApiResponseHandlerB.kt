/*
 * Wraps CommonApi as a function, passing the possibly null body to handleResponse.
 */
package app.cutout.api

import okhttp3.Response

class ApiResponseHandlerB(private val api: CommonApi) : (Response, String?) -> Any? {
    override fun invoke(response: Response, body: String?): Any? {
        return api.handleResponse(response, body)
    }
}
