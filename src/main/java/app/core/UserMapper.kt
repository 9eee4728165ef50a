/*
 * Converts a BaseUserInfo into the UserInfo model, copying the user fields into a nested User.
 */
package app.core

import app.model2.User
import app.model2.UserInfo
import com.google.android.gms.internal.measurement.vd_2
import app.core.i0
import app.core.w3_2
import user.model.BaseUserInfo

object UserMapper : i0 {
    /**
     * A null or empty apiToken becomes an empty string. country_code maps to countryCode, and
     * every other field is copied under the same name.
     */
    fun toUserModel(baseUserInfo: BaseUserInfo): UserInfo = UserInfo(
        apiToken = baseUserInfo.apiToken
            .takeUnless { it.isNullOrEmpty() }
            ?: "",
        user = User(
            userId = baseUserInfo.userId,
            nickname = baseUserInfo.nickname,
            avatar = baseUserInfo.avatar,
            countryCode = baseUserInfo.country_code,
            telephone = baseUserInfo.telephone,
            email = baseUserInfo.email,
            createdAt = baseUserInfo.createdAt,
            lastLoginTime = baseUserInfo.lastLoginTime,
            language = baseUserInfo.language,
            status = baseUserInfo.status,
            hasPassword = baseUserInfo.hasPassword,
        ),
    )

    override fun zza(): Any? {
        // Reading the shared list first makes sure its holder class is initialized.
        w3_2.a
        return vd_2.b.get().f()
    }
}
