/*
 * Holds a cached thread pool created through lazy2 and a shared started flag, which @JvmField
 * exposes to Java as a plain field.
 */
package app.solvalia

import app.util.lazy2
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal object SolvaLiaManager {
    private val TAG = SolvaLiaManager::class.java.toString()
    private val singlePool by lazy2 {
        Executors.newCachedThreadPool()
    }

    @JvmField
    val started = AtomicBoolean(false)

}
