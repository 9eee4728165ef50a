/*
 * Wraps a lazily created MMKV store behind a double-checked singleton. Reading store retries
 * initialization through AppInitializer while the field is null. Every accessor uses safe calls,
 * so without a store, writes do nothing and reads return fallbacks.
 */
package app.kv

import app.core.AesCipher
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.common.startup.AppInitializer
import com.tencent.mmkv.MMKV

class KvStore {

    // Set by AppInitializer (androidx.startup); when the provider has not run yet, MMKV is set up on first use.
    var store: MMKV? = null
        get() {
            // This check runs on every read, so initialization is retried on each access until
            // something sets the field.
            if (field == null) AppInitializer().create(AppContextHolder.getInstance().context)
            return field
        }

    fun getInt(key: String, defaultValue: Int): Int {
        // Without a store this returns 0, not defaultValue.
        return store?.decodeInt(key, defaultValue) ?: 0
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Without a store this returns false, not defaultValue.
        return store?.decodeBool(key, defaultValue) ?: false
    }

    fun encode(key: String, value: Int) {
        store?.encode(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        store?.encode(key, value)
    }

    fun getString(key: String, def: String? = null): String? = store?.decodeString(key, def)

    fun setString(key: String, value: String?) {
        store?.encode(key, value)
    }

    fun put(key: String, value: String?) = setString(key, value)

    fun remove(key: String) {
        store?.remove(key)
    }

    /**
     * Decrypts through AesCipher only and never touches the store.
     */
    fun decryptString(text: String): String? = AesCipher.decrypt(text)

    companion object {

        @JvmField
        @Volatile
        var instance: KvStore? = null

        // The @Volatile read skips the lock once an instance exists. The re-read inside
        // synchronized stops two threads from both creating one.
        fun getInstance(): KvStore {
            val temp = instance
            if (temp == null) {
                return synchronized(this) {
                    var temp2 = instance
                    if (temp2 == null) {
                        temp2 = KvStore()
                        instance = temp2
                    }
                    temp2
                }
            }
            return temp
        }
    }
}
