/*
 * Exposes the running application through a static reference, assigned when its base context is
 * attached.
 */
package com.pelnemex.mvvmframework

import android.app.Application
import android.content.Context
import androidx.annotation.CallSuper

class MVVMApplication : Application() {

    companion object {

        /**
         * Null until attachBaseContext runs.
         */
        var instance: MVVMApplication? = null
            private set

    }

    @CallSuper
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }
}
