/*
 * An API class whose nested adapter hands each response and body to handleResponse.
 */
package w2

import app.user.api.BaseApi
import okhttp3.Response

class BravaZo : BaseApi() {
    class ResponseAdapter(private val api: BravaZo) : (Response, String?) -> Any? {
        override fun invoke(response: Response, body: String?): Any? = api.handleResponse(response, body)
    }
}
