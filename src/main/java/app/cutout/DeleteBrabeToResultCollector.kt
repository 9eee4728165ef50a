/*
 * Sends a request for one result, by id, to the task API host with the API's headers and a JSON
 * body. It emits true once the response has been parsed.
 */
package app.cutout

import app.http.HttpClient
import app.user.api.ApiResponseHandler
import com.google.gson.Gson
import com.pelnemex.common.business.api.AppConfig
import cutout.CutoutSdk
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class DeleteBrabeToResultCollector(
    private val cutoutSdk: CutoutSdk,
    private val resultId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>): Unit = collector.run {
        val apiService = cutoutSdk.taskApi
        val proId = AppConfig.meta().proId
        val params = mapOf("product_id" to proId)
        val url = "/app/imgstudio/image-messages/$resultId"
        // The body is a one-key object, {"product_id": proId}.
        val json = Gson().toJson(params)
        val fullUrl = StringBuilder().append(apiService.getHostUrl()).append(url).toString()
        val request = HttpClient.newRequest()
        request.url = fullUrl
        request.headers = apiService.getHeader()
        request.requestBody = json.toRequestBody("application/json".toMediaType())
        val response = request.build().execute()
        ResponseParser.parse<Any?>(response, Any::class.java, ApiResponseHandler(apiService))
        // This line runs only if execute and parse both return without throwing, so the collector
        // receives true or no value at all.
        emit(true)
    }
}
