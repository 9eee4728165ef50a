/*
 * Base client for JSON requests. It fixes the host and the default parameters, adding the common
 * request params, and adds a JSON Content-Type header to the inherited headers.
 */
package payment.api

import app.config.Endpoints
import network.EncryptedRequest
import app.request.RequestParams

open class JsonApiClient : EncryptedRequest() {

    final override fun getHostUrl(): String = Endpoints.getEndpoint()

    final override fun getDefaultParams(): MutableMap<String, String?> =
        super.getDefaultParams().apply {
            RequestParams.addCommonParams(this)
        }

    /**
     * 公用请求头
     */
    override fun getHeader(): MutableMap<String, String> =
        super.getHeader().apply {
            // Subclasses in this package call super.getHeader() first, so this entry stays under
            // their additions.
            this["Content-Type"] = "application/json"
        }
}
