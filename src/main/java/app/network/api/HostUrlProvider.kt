/*
 * ResponseParser whose host URL is SupportApi's support base URL.
 */
package app.network.api

import app.support.SupportApi
import network.ResponseParser

class HostUrlProvider : ResponseParser() {
    override fun getHostUrl(): String {
        return SupportApi.getSupportBaseUrl()
    }
}
