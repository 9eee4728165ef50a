package app.util

import app.account.login.AccountLoginHelper
import appcontext.AppContextHolder
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.network.NetWorkUtil

/** Account checks of the login screens. */
object PhoneValidator {
    @JvmStatic
    fun isAvailable() = NetWorkUtil.isConnectNet(AppContextHolder.appContext)

    @JvmStatic
    fun isMainland() = AppConfig.distribution().isMainland

    /** Outside the mainland the account is an e-mail address, inside a phone number. */
    @JvmStatic
    fun isEmailAccount() = !isMainland()

    /** One-key phone login is offered only where its SDK is (AccountLoginHelper). */
    @JvmStatic
    fun isEnabled() = AccountLoginHelper.isSupported()
}
