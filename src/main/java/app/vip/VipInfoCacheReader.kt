/*
 * Loads the cached VipInfo by decrypting a string from the MMKV-backed KvStore with AesCipher and
 * parsing it with Gson.
 */
package app.vip

import app.core.AesCipher
import app.kv.KvStore
import app.model2.VipInfo
import com.google.gson.Gson

fun readVipInfoCache(): VipInfo? {
    val cache = KvStore.getInstance().mmkv?.decodeString("key_xxx_xxx", null)
    // A missing or empty entry returns null without decrypting.
    return if (!cache.isNullOrEmpty()) {
        val decrypt = AesCipher.decrypt(cache)
        Gson().fromJson(decrypt, VipInfo::class.java)
    } else {
        null
    }
}
