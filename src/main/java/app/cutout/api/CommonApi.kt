/*
 * A ResponseParser whose host URL is read from AppConfig each call.
 */
package app.cutout.api

import com.pelnemex.common.business.api.AppConfig
import network.ResponseParser

class CommonApi : ResponseParser() {
    override fun getHostUrl(): String = AppConfig.getCommonHost()
}
