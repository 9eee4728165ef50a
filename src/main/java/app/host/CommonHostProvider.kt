/*
 * Supplies the common host from AppConfig as the host URL used by its base class.
 */
package app.host

import network.ResponseParser as ApiResult
import com.pelnemex.common.business.api.AppConfig

/**
 * Common host provider.
 */
class CommonHostProvider: ApiResult() {
    override fun getHostUrl(): String {
        return AppConfig.getCommonHost()
    }
}
