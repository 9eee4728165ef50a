/*
 * Module lifecycle hook that keeps the Context passed to onCreate and writes one debug log line
 * for each create, terminate, low-memory and trim-memory callback.
 */
package com.melvovan.drararix.module.cutout

import android.content.Context
import android.util.Log
import lifecycle.ApplicationLifecycle

class CutoutApplicationLike : ApplicationLifecycle {
    /**
     * Null until onCreate runs, and nothing in this class reads it afterwards.
     */
    private var context : Context? = null

    override fun onCreate(context: Context) {
        this.context = context
        Log.d(TAG, "CutoutApplicationLike onCreate")
    }

    override fun onTerminate() {
        Log.d(TAG, "CutoutApplicationLike onTerminate")
    }

    override fun onLowMemory() {
        Log.d(TAG, "CutoutApplicationLike onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        // The trim level is not logged, so every level produces the same message.
        Log.d(TAG, "CutoutApplicationLike onTrimMemory")
    }

    override fun getPriority(): Int {
        // A fixed value that does not depend on any state of this object.
        return 10
    }

    companion object{
        private const val TAG = "CutoutApplicationLike"
    }
}
