/*
 * Makes a blocking POST that deducts a quota of points for the current user and parses the reply
 * into a RangeResult. Any exception thrown while sending or parsing is caught, followed by a wait,
 * and the call is retried. Once the attempts run out, the last exception is rethrown.
 */
package cutout.save

import android.util.Log
import app.batch.RangeResult
import app.user.UserManager
import com.pelnemex.common.business.api.AppConfig
import net.request.RequestBuilder2
import net.response.ApiResult
import net.response.PaymentApiException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject
import drararix.api.ApiErrorHandler
import drararix.api.DraraRixTaskApi

/**
 * Deducts [quota] from the user's points, retrying on failure.
 */
internal fun deductPoints(quota: Int): RangeResult {
    val api = DraraRixTaskApi()
    val userId = UserManager.getInstance().userId
    val json = JSONObject().run {
        put("relation_type", "user")
        put("relation_id", userId)
        put("product_id", AppConfig.meta().getProId())
        put("quota", quota)
    }
    // The body is serialized once and reused on every retry.
    val request = json.toString()
    val maxTryTime = api.getDefaultMaxTryTime()
    val retryWaitingTime = api.getDefaultRetryWaitingTime()
    var currentTime = 0
    var lastException: Exception? = null
    // The <= allows maxTryTime + 1 attempts: with maxTryTime 2, attempts run with currentTime 0, 1
    // and 2.
    while (currentTime <= maxTryTime) {
        try {
            // POST Method
            val url = "${api.getHostUrl()}/app/drararix/vips/deduct"
            val handledParam = api.handleRequest(url, "POST", request)
            val builder = RequestBuilder2()
            builder.url = url
            builder.headers = api.getHeader()
            builder.content = handledParam
            builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val response = builder.build().execute()
            // A parse failure thrown here is inside the try, so it is retried like a network
            // error.
            return ApiResult.parseResponse(response, RangeResult::class.java, ApiErrorHandler(api))
        } catch (e: Exception) {
            lastException = e
            Log.d("test", "retry currentTime:$currentTime")
            // The wait also follows the final failed attempt before the loop exits.
            currentTime++
            Thread.sleep(retryWaitingTime)
        }
    }
    // After failed attempts lastException is set, so the fallback is thrown only when the loop
    // never runs, such as with a negative maxTryTime.
    throw lastException ?: PaymentApiException(65399, 404,
        "BaseTryApi lastException is null,oh my god!so crazy!", null)
}
