/*
 * Provides one process-wide coroutine scope on the Main dispatcher, created lazily through a
 * double-checked singleton.
 */
package com.melvovan.drararix.lib.base.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppCoroutineScope {

    val appCoroutineScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failed child from cancelling the scope or its sibling
        // coroutines.
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    companion object {
        @Volatile
        private var INSTANCE: AppCoroutineScope? = null

        fun getInstance(): AppCoroutineScope {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AppCoroutineScope().also {
                    INSTANCE = it
                }
            }
        }
    }
}
