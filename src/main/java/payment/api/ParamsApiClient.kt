/*
 * Base client built on ResponseParser. It fixes the host to the endpoint and extends the default
 * params with common request params; both overrides are final.
 */
package payment.api

import app.config.Endpoints
import app.request.RequestParams
import network.ResponseParser

open class ParamsApiClient : ResponseParser() {
    final override fun getHostUrl(): String = Endpoints.getEndpoint()

    final override fun getDefaultParams(): MutableMap<String, String?> =
        super.getDefaultParams().apply {
            RequestParams.addCommonParams(this)
        }
}
