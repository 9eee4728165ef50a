/*
 * Chooses the support service base URL from the debug flag and the mainland distribution flag, and
 * turns a LoginResult into a LoginInfo that pairs a session token with a UserInfo.
 */
package app.util

import account.LoginInfo
import account.UserInfo
import com.pelnemex.common.business.api.AppConfig
import com.google.android.gms.internal.measurement.uc_2
import com.google.android.gms.internal.measurement.vc_2
import app.util.h0_2
import remote.LoginResult

object ApiConfig : h0_2 {
    override fun zza(): Any? = (uc_2.b.a.a as vc_2).b()
    /**
     * There are four fixed URLs: debug mainland, debug other, release mainland and release other.
     * Both flags are read again on every call, so nothing is cached.
     */
    fun getApiBaseUrl(): String = if (AppConfig.meta().isDebug) {
        if (AppConfig.distribution().isMainland)
            "https://devaw.service.example/base/support"
        else
            "https://devgw.service.example/base/support"
    } else {
        if (AppConfig.distribution().isMainland)
            "https://aw.service.example/base/support"
        else
            "https://gw.service.example/base/support"
    }
    fun LoginResult.toUser(): LoginInfo {
        val userInfo = UserInfo(avatar, country_code, createdAt, email, language, lastLoginTime, nickname, status, telephone, username, identityType, 128)
        // A null or empty token becomes an empty session string, so LoginInfo never gets null
        // here.
        val session = if (token.isNullOrEmpty()) "" else token!!
        return LoginInfo(session, userInfo)
    }
}
