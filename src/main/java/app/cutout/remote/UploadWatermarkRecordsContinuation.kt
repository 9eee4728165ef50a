/*
 * Serializes the map to JSON and runs it through the client's request handling for the
 * operation-log URL. It then POSTs the handled content with the client's headers and parses the
 * reply with a handler built on the same client.
 */
package app.cutout.remote

import app.api.TaskApiClient
import app.cutout.api.ApiResponseHandlerA
import app.http.HttpClient
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Posts the given records as JSON to the operation-log endpoint and parses the reply.
 */
internal class UploadWatermarkRecordsContinuation(
    val body: Map<String, Any?>
) {
    operator fun invoke(): Any? {
        val client = TaskApiClient()
        val json = client.gson.toJson(body)
        val url = client.getHostUrl() + "/app/drararix/configuration/operation-log"
        // The handled content is what gets sent, not the raw JSON string.
        val content = client.handleRequest(url, "POST", json)
        val response = HttpClient.createContentRequest(
            url = url,
            headers = client.getHeader(),
            content = content,
            mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        ).execute()
        return ResponseParser.parse(response, Any::class.java, ApiResponseHandlerA(client))
    }
}
