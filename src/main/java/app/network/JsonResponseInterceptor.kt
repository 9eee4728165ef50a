package app.network

import app.bootstrap.LoginRequestFilter
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * ClassName: JsonResponseInterceptor
 *
 * Description：对 json 数据进行处理的拦截器
 *
 * @param decryptionPolicy 判断是否处理该请求的策略
 */
class JsonResponseInterceptor(
    private val decryptionPolicy: LoginRequestFilter
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 若已加密，则不处理
        val request = chain.request()
        val encrypted = request.headers["X-Encrypt"]
        // Requests with a non-empty X-Encrypt header are passed through without inspection.
        if (!encrypted.isNullOrEmpty()) {
            return chain.proceed(request)
        }

        val response = chain.proceed(request)
        val method = request.method
        val requestUrl = response.request.url.toString()
        // 根据策略决定是否处理
        if (decryptionPolicy.invoke(method, requestUrl)) {
            try {
                val newResponse = response.newBuilder().build()
                var responseBody = newResponse.body
                val contentType = responseBody?.contentType()

                // Only text-like bodies are read; binary responses are returned as received.
                if (contentType.isTextMediaType()) {
                    // The text is read from a peeked copy, so the original body stays readable; every
                    // return below builds a new body from the text.
                    val resultData = response.peekBody(Long.MAX_VALUE).string()

                    // Non-JSON text throws here, and the catch returns the original response.
                    val jsonObject = JSONObject(resultData)
                    // Both returns below replace the body, so the original one is closed.
                    response.close()
                    // A missing status reads as 0 and is treated as an error below.
                    val status = jsonObject.optInt("status")
                    // 接口报错时在 message 中附加请求头
                    if (status != 200) {
                        // Appends the request headers but Authorization to message, e.g. "fail" becomes
                        // "fail, header: {...}".
                        jsonObject.put(
                            "message",
                            jsonObject.optString("message") + ", header: " +
                                request.headers.newBuilder().removeAll("Authorization").build().toMultimap()
                        )
                        val errorData = jsonObject.toString()
                        responseBody = errorData.toResponseBody(contentType)
                        return response.newBuilder()
                            .body(responseBody)
                            .build()
                    }

                    // 已替换响应体，返回新的响应
                    responseBody = resultData.toResponseBody(contentType)
                    return response.newBuilder()
                        .body(responseBody)
                        .build()
                }


            } catch (e: Exception) {
                e.printStackTrace()
                return response
            }
        }

        return response
    }

    companion object {

        /**
         * 媒体类型是否为文本
         */
        fun MediaType?.isTextMediaType(): Boolean {
            return this != null && (
                    this.type == "text" ||
                            this.subtype == "json" ||
                            this.subtype == "xml" ||
                            this.subtype == "html" ||
                            this.subtype == "webviewhtml" ||
                            this.subtype == "x-www-form-urlencoded"
                    )
        }
    }

}
