/*
 * Adapts an HttpClient into a response-and-body function by forwarding both arguments to its
 * handleResponse.
 */
package app.bravazo

import app.net.HttpClient
import okhttp3.Response

class ApiResponseHandler(private val handler: HttpClient) : (Response, String) -> Any? {

    override fun invoke(response: Response, body: String): Any? {
        return handler.handleResponse(response, body)
    }
}
