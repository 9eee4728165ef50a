/*
 * Common ResponseParser base for the APIs here. It adds RequestParams' common parameters to the
 * inherited defaults and fixes the host to Endpoints.getEndpoint(); getHostUrl is final, so
 * subclasses cannot change the host.
 */
package app.user.api

import app.config.Endpoints
import app.request.RequestParams
import network.ResponseParser

open class BaseApi : ResponseParser() {
    override fun getDefaultParams(): MutableMap<String, String?> {
        val map = super.getDefaultParams()
        RequestParams.addCommonParams(map)
        return map
    }

    final override fun getHostUrl(): String {
        return Endpoints.getEndpoint()
    }
}
