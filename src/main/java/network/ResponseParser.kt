/*
 * Builds requests, runs them through HttpClient and unwraps each answer into the type the caller
 * asks for. The reified http helpers capture the full generic type with an anonymous TypeHolder
 * subclass and give it to send. send merges the default params, picks query, form or multipart
 * encoding and passes the response to parse. parse runs this instance's handleResponse before
 * parseType reads the envelope. Callback and the companion functions apply the same parsing to
 * asynchronous okhttp calls and to callers that have no instance.
 */
package network

import androidx.lifecycle.MutableLiveData
import app.http.HttpClient
import com.google.gson.Gson
import com.zhy.http.okhttp.model.ApiResponse
import com.zhy.http.okhttp.model.CommonPage
import com.zhy.http.okhttp.model.State
import java.io.IOException
import java.io.File
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import reflect.TypeHolder

/**
 * Base of the app's request classes: host, headers and default params come from the subclass;
 * answers are the gateway envelope {status, message, data}, opened by handleResponse and read with Gson.
 */
open class ResponseParser {
    class ResponseTypeTokenA<T> : TypeHolder<T>()
    class ResponseTypeTokenB<T> : TypeHolder<T>()
    class ResponseTypeTokenC<T> : TypeHolder<T>()
    class ResponseTypeTokenD<T> : TypeHolder<T>()

    /**
     * With this empty default, the request URL is just apiPath.
     */
    open fun getHostUrl(): String = ""

    /**
     * A new map is built on each call, so an override can add to what super returns, as
     * EncryptedRequest does.
     */
    open fun getHeader(): MutableMap<String, String> = LinkedHashMap()

    open fun getDefaultParams(): MutableMap<String, String?> = LinkedHashMap()

    /** The default params, then the given ones as strings (a later key replaces an earlier one). */
    fun combineParams(params: Map<String, Any?>?): MutableMap<String, String?> =
        getDefaultParams().apply { params?.forEach { (k, v) -> put(k, v?.toString()) } }

    /** Turns a body into what is sent (subclasses encrypt and sign); here it goes as it is. */
    open fun handleRequest(url: String, method: String, body: String?): String? = body

    /** Turns a received body into plain JSON (subclasses decrypt); here it is kept. */
    open fun handleResponse(response: Response?, body: String?): String? = body

    /**
     * The anonymous TypeHolder keeps the full reified type, for example List<Foo>, which a plain
     * class literal would lose. Multipart is used only when filedKey and paths are both given.
     */
    inline fun <reified T> httpPostData(apiPath: String, paramMap: MutableMap<String, String>?, filedKey: String?, paths: MutableList<String>?): T =
        send("POST", apiPath, combineParams(paramMap).toList(), true, filedKey, paths, object : TypeHolder<T>() {}.type)

    inline fun <reified T> httpPostListData(apiPath: String, paramMap: MutableMap<String, String>?, filedKey: String?, paths: MutableList<String>?): List<T> =
        send("POST", apiPath, combineParams(paramMap).toList(), true, filedKey, paths, object : TypeHolder<List<T>>() {}.type)

    /**
     * The request carries page and per_page, and the answer's data is read as CommonPage<T>.
     */
    inline fun <reified T> httpPostPage(apiPath: String, page: Int, size: Int, paramMap: MutableMap<String, String>?): CommonPage<T> =
        send("POST", apiPath, pageParams(page, size, paramMap), true, null, null, object : TypeHolder<CommonPage<T>>() {}.type)

    /**
     * The pairs are appended, not merged, so defaults [a=1] plus [a=2] send both a=1 and a=2 in
     * the form.
     */
    inline fun <reified T> httpPostFrom(apiPath: String, paramList: List<Pair<String, String>>?): T =
        send("POST", apiPath, getDefaultParams().toList() + paramList.orEmpty(), true, null, null, object : TypeHolder<T>() {}.type)

    /**
     * Only sendBody calls handleRequest, so this is the only helper whose body EncryptedRequest
     * encrypts and signs.
     */
    inline fun <reified T> httpPostBody(apiPath: String, body: String): T = sendBody("POST", apiPath, body, object : TypeHolder<T>() {}.type)

    /**
     * With needEncode false, values go through addEncoded and must already be percent-encoded.
     */
    inline fun <reified T> httpPutData(apiPath: String, paramMap: MutableMap<String, String>?, needEncode: Boolean): T =
        send("PUT", apiPath, combineParams(paramMap).toList(), needEncode, null, null, object : TypeHolder<T>() {}.type)

    inline fun <reified T> httpDeleteData(apiPath: String, paramMap: MutableMap<String, String>?, needEncode: Boolean): T =
        send("DELETE", apiPath, combineParams(paramMap).toList(), needEncode, null, null, object : TypeHolder<T>() {}.type)

    /**
     * A null paramMap sends only the default params as the query.
     */
    inline fun <reified T> httpGetData(apiPath: String, paramMap: MutableMap<String, String>?): T =
        send("GET", apiPath, combineParams(paramMap).toList(), true, null, null, object : TypeHolder<T>() {}.type)

    inline fun <reified T> httpGetListData(apiPath: String, paramMap: MutableMap<String, String>?): List<T> =
        send("GET", apiPath, combineParams(paramMap).toList(), true, null, null, object : TypeHolder<List<T>>() {}.type)

    inline fun <reified T> httpGetPage(apiPath: String, page: Int, size: Int, paramMap: MutableMap<String, String>?): CommonPage<T> =
        send("GET", apiPath, pageParams(page, size, paramMap), true, null, null, object : TypeHolder<CommonPage<T>>() {}.type)

    /**
     * page and per_page are put last, so they replace keys of the same name: page 2 with size 20
     * always sends page=2 and per_page=20.
     */
    fun pageParams(page: Int, size: Int, paramMap: Map<String, String>?): List<Pair<String, String?>> =
        combineParams(paramMap).apply { put("page", page.toString()); put("per_page", size.toString()) }.toList()

    /** GET puts the params in the query; other methods send them as a form, or as multipart with the files at paths. */
    fun <T> send(method: String, apiPath: String, params: List<Pair<String, String?>>, needEncode: Boolean, fileKey: String?, paths: List<String>?, type: Type): T {
        // Headers are read before any body is built, so a header that handleRequest sets is not
        // seen here.
        val request = HttpClient.Request(method).url(getHostUrl() + apiPath).headers(getHeader())
        if (method == "GET") {
            request.params(params.toMap())
        } else if (fileKey != null && !paths.isNullOrEmpty()) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Params with null values are dropped from the body.
            params.forEach { (k, v) -> if (v != null) body.addFormDataPart(k, v) }
            // Every path becomes its own part under the same fileKey, named after the file.
            paths.forEach { File(it).let { f -> body.addFormDataPart(fileKey, f.name, f.asRequestBody("application/octet-stream".toMediaType())) } }
            request.setBody(body.build())
        } else {
            val body = FormBody.Builder()
            // needEncode true lets FormBody encode the values; false sends them as they are.
            params.forEach { (k, v) -> if (v != null) if (needEncode) body.add(k, v) else body.addEncoded(k, v) }
            request.setBody(body.build())
        }
        // parse closes the response once the body has been read.
        return parse(request.build().execute(), type)
    }

    /** Posts a JSON body after handleRequest. */
    fun <T> sendBody(method: String, apiPath: String, body: String, type: Type): T {
        val url = getHostUrl() + apiPath
        val content = handleRequest(url, method, body)
        val request = HttpClient.Request(method).url(url).setContent(content)
        // getHeader runs after handleRequest so that EncryptedRequest can send the signature made
        // for this body.
        return parse(request.headers(getHeader()).build().execute(), type)
    }

    /**
     * Uses the instance's handleResponse, so a subclass's decryption applies before the envelope
     * is read.
     */
    fun <T> parse(response: Response, type: Type): T = parseType(response, type) { r, b -> handleResponse(r, b) }

    /** Runs the call in the background: the parsed data goes to data, a failure to state as State.Error (then state is null again). */
    class Callback<T>(private val data: MutableLiveData<T?>?, private val state: MutableLiveData<State?>, private val clazz: Class<T>,
                      private val handler: (Response, String?) -> Any?) : okhttp3.Callback {
        /**
         * Transport failures are reported with code -1 and the exception message.
         */
        override fun onFailure(call: okhttp3.Call, e: IOException) = state.postValue(State.Error(-1, e.message))

        override fun onResponse(call: okhttp3.Call, response: Response) = try {
            // Parsing runs even when data is null, so envelope errors still reach state.
            data?.postValue(parseResponse(response, clazz, handler))
            state.postValue(null)
        } catch (e: WXNetworkException) {
            // errorCode carries the envelope status and status carries the HTTP code.
            state.postValue(State.Error(e.errorCode, e.errorMsg, e.status))
        }
    }

    companion object {
        /**
         * One Gson instance is shared by every parse.
         */
        private val gson = Gson()

        /**
         * A null body reaches responseHandler as an empty string.
         */
        @JvmStatic
        fun <T> parse(call: Response, targetType: Type, responseHandler: (Response, String) -> Any?): T =
            parseType(call, targetType) { r, b -> responseHandler(r, b.orEmpty()) }

        @JvmStatic
        fun <T> parseResponse(response: Response, clazz: Class<T>, handler: (Response, String?) -> Any?): T =
            parseType(response, clazz, handler)

        /** Envelope status 200 gives its data; any other status, or no envelope, throws WXNetworkException. */
        @JvmStatic
        fun <T> parseType(response: Response, type: Type, handler: (Response, String?) -> Any?): T {
            // The body is read once, inside use, so the response is closed even if the handler
            // throws.
            val text = response.use { handler(it, it.body?.string()) as String? }
            // Gson parse errors are RuntimeExceptions, and null text parses to null, so both end
            // up as a null envelope.
            val envelope: ApiResponse<T>? = try {
                gson.fromJson(text, ApiResponseType(arrayOf(type)))
            } catch (e: RuntimeException) {
                null
            }
            // Example: HTTP 502 with an HTML page gives errorCode -1, status 502 and "Unreadable
            // answer, HTTP 502".
            if (envelope == null) throw WXNetworkException(-1, response.code, "Unreadable answer, HTTP ${response.code}", response)
            // Example: HTTP 200 with envelope status 401 gives errorCode 401 and status 200, with
            // the envelope's message.
            if (envelope.status != 200) throw WXNetworkException(envelope.status, response.code, envelope.message, response)
            // data is returned as it is, so a 200 envelope without data gives null.
            return envelope.data
        }
    }
}
