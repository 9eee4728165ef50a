/*
 * Holds one app-wide Context that callers assign before use; reading it while unset throws
 * UninitializedPropertyAccessException.
 */
package com.pelnemex.baselib.provider

import android.content.Context
import kotlin.LazyThreadSafetyMode

/**
 * 全局context管理
 */
class ContextProvider {

    lateinit var context: Context

    companion object {
        val instance: ContextProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ContextProvider()
        }
    }
}
