/*
 * Starts Alipay and WeChat payments and verifies Google Play receipts, each through one blocking
 * POST of JSON under the endpoint host. The two payment calls take the default parameters plus
 * their own fields, turn the map into a JSON object, and pass its text through handleRequest
 * before sending. Verification sends the receipt through handleRequest as-is. Headers come from
 * JsonApiClient plus a Bearer token when accessToken is non-empty, so set it first.
 */
package payment.api

import androidx.annotation.WorkerThread
import app.http.HttpClient
import com.pelnemex.payment.bean.WechatPayBean
import com.google.gson.JsonObject
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

class PaymentClient : JsonApiClient() {

    override fun getHeader(): MutableMap<String, String> =
        super.getHeader().apply {
            val accessToken = accessToken
            if (!accessToken.isNullOrEmpty()) {
                this["Authorization"] = "Bearer $accessToken"
            }
        }

    /**
     * 发起支付宝支付
     */
    @WorkerThread
    fun requestAlipayPayment(transactionId: String): String {
        val url = "${getHostUrl()}/v2/providers/alipay/app"
        val params = getDefaultParams().apply {
            this["transaction_id"] = transactionId
        }
        // Each map entry becomes a string property, and a null value becomes JSON null, so
        // transaction_id=t1 yields "transaction_id":"t1" alongside the common fields.
        val newParams = JsonObject().apply {
            params.forEach {
                this.addProperty(it.key, it.value)
            }
        }
        val paramsRegular = newParams.toString()
        // The JSON text goes through handleRequest with the URL and method, and its result, not
        // the raw JSON, becomes the request body.
        val requestData = handleRequest(url, "POST", paramsRegular)
        return ResponseParser.parseResponse(HttpClient.kPost(url) {
            headers = getHeader()
            content = requestData
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        }.execute(), String::class.java, { response: Response, body: String? -> handleResponse(response, body) })
    }

    /**
     * 发起微信支付
     */
    @WorkerThread
    fun requestWechatPayment(transactionId: String, appId: String?): WechatPayBean? {
        val url = "${getHostUrl()}/v2/providers/wechat/app"
        val params = getDefaultParams().apply {
            this["transaction_id"] = transactionId
            // wechat_app_id is sent only when appId is non-null.
            appId?.let {
                this["wechat_app_id"] = it
            }
            this["payment_account"] = "acmepay"
        }
        val newParams = JsonObject().apply {
            params.forEach {
                this.addProperty(it.key, it.value)
            }
        }
        val paramsRegular = newParams.toString()
        val requestData = handleRequest(url, "POST", paramsRegular)
        return ResponseParser.parseResponse(HttpClient.kPost(url) {
            headers = getHeader()
            content = requestData
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        }.execute(), WechatPayBean::class.java, WechatResponseHandler(this, 0))
    }

    /**
     * 发起Google支付验证请求
     */
    @WorkerThread
    fun verifyGooglePlayTransaction(receipt: String?): Boolean {
        val url = "${getHostUrl()}/v2/providers/googleplay/transactions"
        val requestData = handleRequest(url, "POST", receipt)
        return ResponseParser.parseResponse(HttpClient.kPost(url) {
            headers = getHeader()
            content = requestData
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        }.execute(), Boolean::class.javaObjectType, { response: Response, body: String? -> handleResponse(response, body) })
    }

    var accessToken: String? = null

}
