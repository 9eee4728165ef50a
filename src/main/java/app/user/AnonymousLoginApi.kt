/*
 * AnonymousLoginApi adds nothing to BaseApi; the adapter exposes its handleResponse as a
 * two-argument function.
 */
package app.user

import app.user.api.BaseApi
import okhttp3.Response

class AnonymousLoginApi : BaseApi()

class AnonymousLoginResponseAdapter(private val api: AnonymousLoginApi) : (Response, String?) -> Any? {
    override fun invoke(response: Response, body: String?): Any? = api.handleResponse(response, body)
}
