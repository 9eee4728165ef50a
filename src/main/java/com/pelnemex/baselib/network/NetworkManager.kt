/*
 * Gives the process one HTTP client owner, built lazily from the Context held by ContextProvider,
 * along with a map that caches created service objects by class name.
 */
package com.pelnemex.baselib.network

import android.content.Context
import com.pelnemex.baselib.provider.ContextProvider
import kotlin.LazyThreadSafetyMode
import unnamed.HttpClientProvider

/**
 * retrofit管理
 */
class NetworkManager private constructor(val context: Context) : HttpClientProvider() {
    /**
     * service实例缓存池
     */
    val services = mutableMapOf<String, Any>()
    companion object {
        // ContextProvider.context must be set before first access, because reading an unset
        // lateinit property throws.
        val instance: NetworkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val context = ContextProvider.instance.context
            NetworkManager(context)
        }
    }

}
