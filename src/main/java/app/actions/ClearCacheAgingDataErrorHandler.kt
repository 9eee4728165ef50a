/*
 * Prints the stack trace and logs an error for a failed cache-clearing flow. It emits nothing.
 */
package app.actions

import com.pelnemex.common.logger.Logger
import flow.Emitter

class ClearCacheAgingDataErrorHandler {
    suspend operator fun Emitter<Unit>.invoke(t: Throwable) {
        t.printStackTrace()
        Logger.e("MainLogicHelper", "clearCacheAgingData error: " + t.message)
    }
}
