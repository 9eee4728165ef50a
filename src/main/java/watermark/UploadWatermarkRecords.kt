/*
 * Serializes the record map to JSON and POSTs it to the operation-log endpoint on TaskApi's host
 * with TaskApi's headers. The response is parsed into an ApiResult with an untyped body.
 */
package watermark

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import request.RequestBuilder2
import response.ApiResult
import drararix.api.RequestHandler
import service.api.TaskApi

class UploadWatermarkRecords(private val records: Map<String, Any?>) {
    suspend operator fun invoke(): ApiResult<Any?> {
        val api = TaskApi()
        val json = api.gson.toJson(records)
        val url = api.hostUrl + "/app/drararix/configuration/operation-log"
        // The request body is whatever handleRequest returns for this url, method and JSON, not
        // the raw JSON string.
        val payload = api.handleRequest(url, "POST", json)
        val builder = RequestBuilder2()
        builder.url = url
        builder.headers = api.header
        builder.body = payload
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Nothing here switches dispatcher, so this call runs on whichever thread the calling
        // coroutine uses.
        val response = builder.build().execute()
        return ApiResult.parse(response, Any::class.java, RequestHandler(api))
    }
}
