package app.util

import appcontext.AppContextHolder
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil

/** Account checks of the login screens. */
object PhoneValidator {
    @JvmStatic
    fun isAvailable() = NetWorkUtil.isConnectNet(AppContextHolder.appContext)

    @JvmStatic
    fun isMainland() = AppConfig.distribution().isMainland
}
