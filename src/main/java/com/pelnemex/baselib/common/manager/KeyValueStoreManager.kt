/*
 * Process-wide MMKV holder, created lazily under a lock; getString reads through the store, which
 * stays null and yields null until assigned.
 */
package com.pelnemex.baselib.common.manager

import com.tencent.mmkv.MMKV

class KeyValueStoreManager {
    var store: MMKV? = null

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KeyValueStoreManager() }
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return store?.decodeString(key, null)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return false
    }
}
