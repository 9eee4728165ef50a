/*
 * A single, lazily built OkHttp client and a small mutable request builder that sends its calls
 * through it. Only getInstance creates an HttpClient, so the first builder it receives is the one
 * used, and later builder arguments are ignored. addInterceptor changes that builder and drops the
 * cached client. The next read of okHttpClient then rebuilds the client with
 * LocalServerInterceptor added last. Request gathers the URL, headers, params and body. build()
 * turns them into a Call, which either blocks or enqueues.
 */
package app.http

import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The app's one OkHttp client, configured in BaseApplication, and the request builders its callers use.
 * With system property "app.server" set (the local server), every request leaves for that base URL; without it,
 * a request goes to the host its caller names.
 */
class HttpClient private constructor(private val builder: OkHttpClient.Builder) {
    /**
     * Null until okHttpClient is first read, and null again after each non-null addInterceptor.
     */
    private var client: OkHttpClient? = null

    val okHttpClient: OkHttpClient
        /**
         * The interceptor is added to a copy made by newBuilder, so the shared builder never holds
         * it and a rebuild never adds it twice.
         */
        @Synchronized get() = client ?: builder.build().newBuilder().addInterceptor(LocalServerInterceptor).build().also { client = it }

    /**
     * This locks the same instance as the okHttpClient getter, so a rebuild cannot interleave with
     * an add. Calls already created keep the client they were built with.
     */
    @Synchronized
    fun addInterceptor(interceptor: Interceptor?): HttpClient {
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
            client = null
        }
        return this
    }

    fun setUrl(url: String?): Request = post().url(url)

    class Request(@JvmField var method: String) {
        @JvmField var url: String? = null
        @JvmField var headers: Map<String, String?>? = null
        @JvmField var params: Map<String, String?>? = null
        @JvmField var content: String? = null
        @JvmField var mediaType: MediaType? = null
        @JvmField var body: RequestBody? = null
        // There is no setter for this field. build() uses it only when body is null.
        @JvmField var requestBody: RequestBody? = null

        fun url(value: String?) = apply { url = value }
        fun setUrl(value: String?) = url(value)
        fun withUrl(value: String?) = url(value)
        fun headers(value: Map<String, String?>?) = apply { headers = value }
        fun setHeaders(value: Map<String, String?>?) = headers(value)
        fun withHeaders(value: Map<String, String?>?) = headers(value)
        fun params(value: Map<String, String?>?) = apply { params = value }
        fun setParams(value: Map<String, String?>?) = params(value)
        fun withParams(value: Map<String, String?>?) = params(value)
        fun setContent(value: String?) = apply { content = value }
        fun setMediaType(value: MediaType?) = apply { mediaType = value }
        fun setBody(value: RequestBody?) = apply { body = value }

        /** Params go to the query, or form the body of a request that has no other body. */
        fun build(): Call {
            // Body precedence is body, then requestBody, then content. Content is encoded with
            // mediaType, or with UTF-8 JSON when mediaType is null.
            var sent = body ?: requestBody ?: content?.toRequestBody(mediaType ?: "application/json; charset=utf-8".toMediaType())
            // A null url throws NullPointerException, and a non-http(s) url throws from toHttpUrl.
            val urlBuilder = url!!.toHttpUrl().newBuilder()
            // Example: params {a=1, b=null} become the form body "a=1" for a bodiless POST and the
            // query "?a=1" for a GET. A POST that has content puts its params in the query
            // instead.
            if (sent == null && method != "GET") {
                sent = FormBody.Builder().apply { params?.forEach { (k, v) -> if (v != null) add(k, v) } }.build()
            } else {
                params?.forEach { (k, v) -> if (v != null) urlBuilder.addQueryParameter(k, v) }
            }
            val request = okhttp3.Request.Builder().url(urlBuilder.build()).method(method, sent)
            // header() replaces any earlier value for the same name, and null values are skipped.
            headers?.forEach { (k, v) -> if (v != null) request.header(k, v) }
            // Every Call uses the singleton's current client.
            return Call(instance.okHttpClient.newCall(request.build()))
        }
    }

    class Call(private val call: okhttp3.Call) {
        fun execute(): Response = call.execute()

        /**
         * This returns at once; the callback runs on OkHttp's dispatcher threads.
         */
        fun execute(callback: Callback) = call.enqueue(callback)
    }

    private object LocalServerInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The property is read on every request, so setting or clearing it takes effect
            // without a rebuild. A value that does not parse turns the rewrite off.
            val server = server
            if (server == null || request.url.host == "127.0.0.1") return chain.proceed(request)
            val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }

    companion object {
        private var single: HttpClient? = null

        @JvmStatic
        @Synchronized
        fun getInstance(builder: OkHttpClient.Builder?): HttpClient =
            single ?: HttpClient(builder ?: OkHttpClient.Builder()).also { single = it }

        @JvmStatic
        val instance: HttpClient get() = getInstance(null)

        /** The base URL in system property "app.server" that every request is sent to, or null when it is unset. */
        @JvmStatic
        val server: HttpUrl? get() = System.getProperty("app.server")?.toHttpUrlOrNull()

        fun get(url: String? = null, headers: Map<String, String?>? = null, params: Map<String, String?>? = null) =
            Request("GET").url(url).headers(headers).params(params)

        /**
         * This runs synchronously on the calling thread, and block must set url.
         */
        fun get(block: Request.() -> Unit): Response = get().apply(block).build().execute()

        fun post() = Request("POST")

        fun postString() = post()

        fun postContent() = post()

        /**
         * Builds a DELETE request.
         */
        fun newRequest() = Request("DELETE")

        fun content(url: String? = null, headers: Map<String, String?>? = null, content: String? = null) =
            post().url(url).headers(headers).setContent(content)

        fun createContentRequest(url: String?, headers: Map<String, String?>?, content: String?, mediaType: MediaType?) =
            content(url, headers, content).setMediaType(mediaType).build()

        /**
         * block runs after url is set, so it can override any field. The Call is returned without
         * being executed.
         */
        fun kGet(url: String?, block: Request.() -> Unit) = get(url).apply(block).build()

        fun kPost(url: String?, block: Request.() -> Unit) = post().url(url).apply(block).build()
    }
}
