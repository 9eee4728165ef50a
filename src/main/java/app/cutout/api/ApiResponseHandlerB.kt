package app.cutout.api

import okhttp3.Response

/**
 * Same adapter shape, bound to CommonApi so its host setting applies.
 */
class ApiResponseHandlerB(private val api: CommonApi) : (Response, String?) -> Any? {
    override fun invoke(p1: Response, p2: String?): Any? {
        return api.handleResponse(p1, p2)
    }
}
