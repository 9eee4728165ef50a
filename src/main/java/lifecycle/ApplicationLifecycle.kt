/*
 * Application-level callbacks a module implements, with a priority for ordering them.
 */
package lifecycle

import android.content.Context

interface ApplicationLifecycle {
    fun getPriority(): Int
    fun onCreate(context: Context)
    fun onTerminate()
    fun onLowMemory()
    fun onTrimMemory(level: Int)
}
