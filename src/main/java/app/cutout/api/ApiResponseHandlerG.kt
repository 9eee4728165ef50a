package app.cutout.api

import network.ResponseParser
import okhttp3.Response

/**
 * Exposes the parser's handleResponse as a (Response, String) function, returning its result
 * unchanged.
 */
class ApiResponseHandlerG(private val api: ResponseParser) : (Response, String) -> Any? {
    override fun invoke(p1: Response, p2: String): Any? {
        return api.handleResponse(p1, p2)
    }
}
