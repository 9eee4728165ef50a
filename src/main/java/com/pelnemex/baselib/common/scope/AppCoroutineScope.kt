/*
 * Lazily builds one shared instance that holds a MainScope, which is itself created on first use.
 */
package com.pelnemex.baselib.common.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.LazyThreadSafetyMode

class AppCoroutineScope {
    val appCoroutineScope: CoroutineScope by lazy{
        MainScope()
    }
    companion object{
        /**
         * The SYNCHRONIZED lock makes concurrent first calls all get the same instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppCoroutineScope()
        }
    }
}
