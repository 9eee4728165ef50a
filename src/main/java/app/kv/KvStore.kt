package app.kv

import com.tencent.mmkv.MMKV

class KvStore {

    var store: MMKV? = null

    fun getInt(key: String, defaultValue: Int): Int {
        // While store is null this returns 0, not defaultValue.
        return store?.decodeInt(key, defaultValue) ?: 0
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // While store is null this returns false, not defaultValue.
        return store?.decodeBool(key, defaultValue) ?: false
    }

    fun encode(key: String, value: Int) {
        store?.encode(key, value)
    }

    companion object {

        @JvmField
        @Volatile
        var instance: KvStore? = null

        /**
         * The unlocked read skips the lock once instance is set; the second read under the lock
         * keeps racing threads from creating two instances.
         */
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
