/*
 * Saves the given exception to the error log repository under the "IDPhoto" category, stamped with
 * the current time, using the application context and passing the updater on.
 */
package idphoto

import appcontext.AppContextHolder
import app.idphoto.ProcessingTextUpdater
import cutout.repository.ErrorLogRepository

class ProcessErrorAction(
    private val exception: Exception,
    private val updater: ProcessingTextUpdater
) {
    suspend operator fun invoke() {
        // Suspends until the repository's save call returns.
        ErrorLogRepository.instance.saveLog(
            context = AppContextHolder.instance.context,
            timestamp = System.currentTimeMillis(),
            category = "IDPhoto",
            throwable = exception,
            internal = true,
            onTextStateUpdate = updater
        )
    }
}
