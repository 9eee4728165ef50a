/*
 * Wraps a ResponseParser as a (Response, String) function returning whatever handleResponse
 * returns.
 */
package app.cutout.api

import network.ResponseParser
import okhttp3.Response

class ApiResponseHandlerJ(private val api: ResponseParser) : (Response, String) -> Any? {
    override fun invoke(response: Response, body: String): Any? {
        return api.handleResponse(response, body)
    }
}
