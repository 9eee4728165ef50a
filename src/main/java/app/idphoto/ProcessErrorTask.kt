/*
 * Reports the exception through CutoutHelper under the IDPhoto tag, with the app context and the
 * current time, and CutoutHelper hands its result to onResult.
 */
package app.idphoto

import app.cutout3.CutoutHelper
import cutout.ui.callbacks.ProcessingErrorHandler
import appcontext.AppContextHolder

class ProcessErrorTask(
    private val exception: Exception,
    private val onResult: ProcessingErrorHandler
) {
    suspend fun run() {
        val helper = CutoutHelper.instance
        val context = AppContextHolder.getInstance().getContext()
        val currentTime = System.currentTimeMillis()
        helper.reportErrorWithCallback(context, currentTime, "IDPhoto", exception, true, onResult)
    }
}
