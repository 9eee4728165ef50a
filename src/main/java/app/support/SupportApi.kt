/*
 * Holds shared helpers and the support service's base URL. flowCatch and checkArgument are generic
 * error helpers. getSupportBaseUrl picks one of four URLs from the app's debug flag and its
 * mainland distribution.
 */
package app.support

import kotlinx.coroutines.flow.FlowCollector
import com.pelnemex.common.business.api.AppConfig

object SupportApi {

    // -------------------------------------------------------------------------
    // SDK 内部通用工具方法
    // -------------------------------------------------------------------------

    // Runs the block; if it fails, the original cause is attached to the new error as suppressed.
    suspend fun flowCatch(
        flow: FlowCollector<*>,
        block: suspend (FlowCollector<*>, Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            block(flow, cause)
        } catch (e: Throwable) {
            // The cause is left off when it is null or is the same exception being thrown, since a
            // throwable cannot suppress itself.
            if (cause != null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    /** 参数校验，失败抛 IllegalArgumentException */
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            // The exception carries no message.
            throw IllegalArgumentException()
        }
    }

    // -------------------------------------------------------------------------
    // 业务 API
    // -------------------------------------------------------------------------

    fun getSupportBaseUrl(): String {
            // Debug builds use the dev hosts and release builds the regular ones; within each,
            // mainland distribution takes the first URL and any other distribution takes the
            // second.
            return if (AppConfig.meta().isDebug()) {
                if (AppConfig.distribution().isMainland()) {
                    "https://devaw.support-cdn.example/base/support"
                } else {
                    "https://devgw.support-cdn.example/base/support"
                }
            } else {
                if (AppConfig.distribution().isMainland()) {
                    "https://aw.support-cdn.example/base/support"
                } else {
                    "https://gw.support-cdn.example/base/support"
                }
            }
    }
}
