/*
 * Reads the encrypted user record cached under key_userinfo, returning null when missing or empty,
 * otherwise decrypting it and parsing it into UserInfo.
 */
package app.user

import app.core.AesCipher
import app.kv.KvStore
import app.model2.UserInfo

class ReadUserInfoCacheCoroutine(val userManager: UserManager) {

    suspend fun invoke(): UserInfo? {
        val userInfoStr = KvStore.getInstance().getString("key_userinfo", null)
        if (userInfoStr.isNullOrEmpty()) return null

        return userManager.gson.fromJson(AesCipher.decrypt(userInfoStr), UserInfo::class.java)
    }
}
