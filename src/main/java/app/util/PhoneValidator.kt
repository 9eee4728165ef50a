package app.util

import appcontext.AppContextHolder
import com.pelnemex.common.network.NetWorkUtil

/** Account checks of the login screens. */
object PhoneValidator {
    @JvmStatic
    fun isAvailable() = NetWorkUtil.isConnectNet(AppContextHolder.appContext)
}
