/*
 * Runs the block on the IO dispatcher and suspends until it finishes.
 */
package event.track

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchTrack(block: () -> Unit) {
    withContext(Dispatchers.IO) {
        block()
    }
}
