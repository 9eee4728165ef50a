package app.network.api

import okhttp3.Response

/**
 * Adapts HostUrlProvider to a function type and adds no logic.
 */
class FeedbackResponseHandler(private val handler: HostUrlProvider) : (Response, String) -> Any? {
    override fun invoke(v1: Response, v2: String): Any? {

        return handler.handleResponse(v1, v2)
    }
}
