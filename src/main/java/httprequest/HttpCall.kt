package httprequest

import app.http.HttpClient
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.Response

/** A built request of the app.http.request builders, sent through the app's HttpClient. */
class HttpCall(private val call: HttpClient.Call) {
    fun execute(): Response = call.execute()
    fun execute(callback: okhttp3.Callback) = call.execute(callback)
}

/** GET of url as given (GetRequestBuilder has already put the params in its query). */
class QueryRequest(val params: Map<String, String>?, val url: String?, val headers: Map<String, String>?) {
    fun createCall() = HttpCall(HttpClient.get(url, headers).build())
}

/** POST of a text body. */
class StringBodyRequest(val params: Map<String, String>?, val url: String?, val headers: Map<String, String>?) {
    @JvmField var content: String? = null
    @JvmField var mediaType: MediaType? = null

    fun createCall() = HttpCall(HttpClient.post().url(url).headers(headers).setContent(content).setMediaType(mediaType).build())

    companion object {
        @JvmField val MEDIA_TYPE_PLAIN: MediaType = "text/plain;charset=utf-8".toMediaType()
    }
}

/** POST of a body, or of the params as a form when there is none. */
class BodyRequest(val params: Map<String, String>?, val url: String?, val headers: Map<String, String>?) {
    @JvmField var body: RequestBody? = null
    @JvmField var tag: String? = null
    @JvmField var content: String? = null

    fun createCall() = HttpCall(HttpClient.post().url(url).headers(headers).params(params).setBody(body).build())
}
