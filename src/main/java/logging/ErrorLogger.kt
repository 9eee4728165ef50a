package logging

import com.pelnemex.common.logger.Logger

/** Writes an error to the log after the message that says where it happened. */
object ErrorLogger {
    fun log(error: Throwable, message: StringBuilder) {
        Logger.e(error, message.toString())
    }
}
