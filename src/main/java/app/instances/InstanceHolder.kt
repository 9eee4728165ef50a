/*
 * Process-wide singleton that holds a lazily created CoroutineScope.
 */
package app.instances

import kotlinx.coroutines.CoroutineScope

class InstanceHolder() {


    companion object InstanceAccessor {

        @Volatile private var instance: InstanceHolder?=null

        /**
         * With double-checked locking, the volatile read skips the lock once set, and the null
         * check inside the lock stops a second instance.
         */
        fun getInstance(): InstanceHolder {
            return instance?: run {
                synchronized(this) {
                    if (instance == null) {
                        instance = InstanceHolder()
                    }

                    instance!!
                }
            }
        }
    }

    /**
     * Default lazy is synchronized, so ScopeInitializer runs at most once, on the first read of
     * scope.
     */
    private val scopeLazy: Lazy<CoroutineScope> = lazy(ScopeInitializer())

    val scope: CoroutineScope
        get() = scopeLazy.value
}
