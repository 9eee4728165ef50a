/*
 * Fetches one order by transaction id with a blocking GET and parses the reply into an OrderBean.
 * The request carries the combined parameters, and it adds a Bearer Authorization header only when
 * accessToken is non-empty, so set the token before calling.
 */
package payment.api

import androidx.annotation.WorkerThread
import app.http.HttpClient
import com.pelnemex.payment.bean.OrderBean
import network.ResponseParser
import okhttp3.Response

class OrderClient : ParamsApiClient() {

    override fun getHeader(): MutableMap<String, String> =
        super.getHeader().apply {
            // The local copy lets the null check smart-cast this mutable property.
            val accessToken = accessToken
            if (!accessToken.isNullOrEmpty()) {
                this["Authorization"] = "Bearer $accessToken"
            }
        }

    @WorkerThread
    fun getOrder(transactionId: String): OrderBean? {
        val url = "${getHostUrl()}/v2/transactions/${transactionId}"
        return ResponseParser.parseResponse(HttpClient.kGet(url) {
            headers = getHeader()
            params = combineParams(null)
        }.execute(), OrderBean::class.java, { response: Response, body: String? -> handleResponse(response, body) })
    }

    var accessToken: String? = null
}
