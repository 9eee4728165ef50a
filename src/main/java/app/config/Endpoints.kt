/*
 * Gives the common API host from AppConfig as the endpoint.
 */
package app.config

import com.pelnemex.common.business.api.AppConfig

object Endpoints {
    @JvmStatic
    fun getEndpoint(): String = AppConfig.getCommonHost()
}
