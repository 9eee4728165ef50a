/*
 * Deducts a quota of VIP points for the current user by posting a JSON body to the deduct
 * endpoint, retrying on any exception. Each attempt rebuilds the request from the client's host
 * URL, headers and prepared body, and returns the parsed VipPointDeductResult on the first
 * success. After each failed attempt the thread sleeps for the client's retry wait. Once attempts
 * run out, the last exception is rethrown.
 */
package app.cutout.enhance

import app.ai.model.VipPointDeductResult
import app.api.TaskApiClient
import app.http.request.ContentRequestBuilder
import app.user.UserManager
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.oss.helper.NumberLogUtil
import network.ResponseParser
import network.WXNetworkException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject

class DeductPointsRequest(
    val quota: Int
) : suspend () -> Any? {

    /**
     * Delegating lets the request run wherever a suspend () -> Any? block is expected, with the
     * result typed as Any?.
     */
    override suspend fun invoke(): Any? = deductPoints()

    suspend fun deductPoints(): VipPointDeductResult {
        val client = TaskApiClient()

        val userId = UserManager.instance.userId

        // The body is built once and reused unchanged for every attempt.
        val body = JSONObject().run {
            put("relation_type", "user")
            put("relation_id", userId)
            put("product_id", AppConfig.meta().proId)
            put("quota", quota)
            toString()
        }

        var lastException: Exception? = null
        val retryCount = client.getDefaultMaxTryTime()
        val delayMs = client.getDefaultRetryWaitingTime()

        var currentTime = 0
        // The loop runs while the counter is at most retryCount, so with counter steps 0, 1, 2 and
        // retryCount 2 there are three attempts.
        while (currentTime <= retryCount) {
            try {
                val url = client.getHostUrl() + "/app/photoapp/vips/deduct"

                val preparedBody =
                    client.handleRequest(url, "POST", body)

                val requestBuilder = ContentRequestBuilder()
                requestBuilder.url = url
                requestBuilder.headers = client.getHeader()
                requestBuilder.content = preparedBody
                requestBuilder.mediaType =
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                val response = requestBuilder.build().execute()

                // Any exception from building, executing or parsing falls to the catch; a parsed
                // result ends the loop at once.
                return ResponseParser.parseResponse(
                    response,
                    VipPointDeductResult::class.java,
                    client::handleResponse
                )
            } catch (e: Exception) {
                lastException = e
                // logs the attempt under the "test" tag and returns the next attempt number
                currentTime = NumberLogUtil.logAndAdd(
                    currentTime,
                    "retry currentTime:",
                    "test",
                    currentTime,
                    1
                )
            }

            // 重试等待
            Thread.sleep(delayMs)
        }

        // lastException is null only if the loop never ran, that is when retryCount is negative.
        throw lastException ?: WXNetworkException(
            65399,
            404,
            "BaseTryApi lastException is null,oh my god!so crazy!",
            null
        )
    }
}
