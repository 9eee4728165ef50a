/*
 * Logs a debug line once the cache-clearing flow delivers its Unit.
 */
package app.actions

import com.pelnemex.common.logger.Logger

class ClearCacheAgingDataSuccessHandler {
    suspend operator fun invoke(it: Unit) {
        Logger.d("MainLogicHelper", "clearCacheAgingData success")
    }
}
