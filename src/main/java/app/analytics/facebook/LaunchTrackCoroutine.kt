/*
 * Runs the supplied action on the IO dispatcher and suspends the caller until the action returns.
 */
package app.analytics.facebook

import app.taltalix.MultiActionSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchTrack(action: MultiActionSupplier) {
    withContext(Dispatchers.IO) {
        action.invoke()
    }
}
