/*
 * Starts MMKV at app startup via androidx.startup and installs its default instance into the
 * shared KvStore.
 */
package com.melvovan.drararix.lib.base.common.startup

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV
import app.kv.KvStore

class AppInitializer: Initializer<Unit> {

    override fun create(context: Context) {
        val kvStore = KvStore.getInstance()
        // Must run before defaultMMKV(), which needs an initialized MMKV.
        MMKV.initialize(context)
        kvStore.store = MMKV.defaultMMKV()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
