/*
 * Singleton holding a thread-safe started flag and a cached thread pool that is only created on
 * first access.
 */
package solvalia

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

object SolvaLiaManager {
    private val TAG: String = SolvaLiaManager::class.java.toString()
    private val started = AtomicBoolean(false)
    private val cachedThreadPool by lazy { Executors.newCachedThreadPool() }
}
