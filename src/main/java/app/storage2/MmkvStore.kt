package app.storage2

import com.tencent.mmkv.MMKV

class MmkvStore {

    companion object {
        @Volatile
        private var created: MmkvStore? = null

        @get:JvmName("instance")
        val instance: MmkvStore get() = getInstance()
        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second null
         * check stops two threads each creating an instance.
         */
        fun getInstance(): MmkvStore = created ?: synchronized(this) {
            created ?: MmkvStore().also { created = it }
        }
    }

    var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
     * Get the value of the key.
     *
     * @param key      The key of the value.
     * @param defValue The default value of the key.
     * @return The value of the key.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        // With no mmkv this returns false, not defValue.
        mmkv?.let { return it.decodeBool(key, defValue) }
        return false
    }

    fun getInt(key: String, defValue: Int): Int {
        mmkv?.let { return it.decodeInt(key, defValue) }
        return 0
    }

    fun put(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    fun put(key: String, value: Int) {
        mmkv?.encode(key, value)
    }
}
