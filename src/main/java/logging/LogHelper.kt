package logging

import com.pelnemex.common.logger.Logger

object LogHelper {
    @JvmStatic
    fun logError(tag: String, message: StringBuilder, error: Throwable) {
        Logger.e(tag, message.append(error.message).toString())
    }
}
