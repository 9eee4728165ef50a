/*
 * Creates a transaction. It merges the default parameters into the caller's JSON object, passes
 * the serialized text through handleRequest, and POSTs the result as JSON, with a Bearer header
 * when accessToken is non-empty. The reply is parsed into a TransactionBean.
 */
package payment.api

import androidx.annotation.WorkerThread
import app.http.HttpClient
import com.pelnemex.payment.bean.TransactionBean
import com.google.gson.JsonObject
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class TransactionClient : JsonApiClient() {

    override fun getHeader(): MutableMap<String, String> =
        super.getHeader().apply {
            val accessToken = accessToken
            if (!accessToken.isNullOrEmpty()) {
                this["Authorization"] = "Bearer $accessToken"
            }
        }

    @WorkerThread
    fun createTransaction(paramsRaw: JsonObject): TransactionBean = createNewTransaction(paramsRaw)

    var accessToken: String? = null

    private fun createNewTransaction(paramsRaw: JsonObject): TransactionBean {
        // apply mutates paramsRaw itself, so the caller's object keeps the added defaults
        // afterwards. A default key also replaces any caller property with the same name.
        val newParams = paramsRaw.apply {
            getDefaultParams().forEach {
                addProperty(it.key, it.value)
            }
        }
        val paramsRegular = newParams.toString()
        val url = "${getHostUrl()}/v2/transactions"
        val requestData = handleRequest(url, "POST", paramsRegular)
        return ResponseParser.parseResponse(HttpClient.kPost(url) {
            headers = getHeader()
            content = requestData
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        }.execute(), TransactionBean::class.java, TransactionResponseHandler(this, 0))
    }
}
