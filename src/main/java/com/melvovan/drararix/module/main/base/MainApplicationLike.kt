/*
 * Application lifecycle callback that reports priority 5; its create, terminate, low-memory and
 * trim-memory hooks do nothing.
 */
package com.melvovan.drararix.module.main.base

import android.content.Context
import lifecycle.ApplicationLifecycle as AppLifecycleCallback

class MainApplicationLike : AppLifecycleCallback {
    override fun getPriority(): Int {
        return 5// 优先级
    }

    override fun onCreate(context: Context) {
    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }
}
