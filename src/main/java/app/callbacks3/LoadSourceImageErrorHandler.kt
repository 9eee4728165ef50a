/*
 * Handles a failure of the source-image flow. It logs the error, tears down the loading dialog and
 * processing state, refreshes the UI, shows a toast and closes the activity. A
 * FileValidationException gets the invalid-image message, and every other error gets the
 * process-failed message.
 */
package app.callbacks3

import app.cutout.model.EditedImage
import app.cutout2.FileValidationException
import app.logging.ErrorLogger
import app.providers.ActivityNavigator
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import imageutil.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<EditedImage>.loadSourceImageErrorHandler(
    error: Throwable,
    activity: AIExtenderActivity,
) {
    ErrorLogger.log(
        error,
        StringBuilder(
            "AIExtenderActivity loadSourceImage error: "
        )
    )
    val loadingDialog = activity.loadingDialog
    // The dialog is dismissed and then cleared, so no dismissed dialog stays referenced. The safe
    // call covers the case where no dialog was shown.
    loadingDialog?.dismiss()
    activity.loadingDialog = null
    // This is reset before updateUiState so the refreshed UI no longer reflects a running job.
    activity.isProcessing = false
    activity.updateUiState()
    if (error is FileValidationException) {
        val applicationContext = activity.getApplicationContext()
        val message = activity.getString(R.string.key_image_invalid)
        ToastUtils.showToastWithBackground(applicationContext, message)
    } else {
        val applicationContext = activity.getApplicationContext()
        val message = activity.getString(R.string.key_process_failed)
        ToastUtils.showToastWithBackground(applicationContext, message)
    }
    // Closing comes last. The toast uses the application context, not the activity being closed.
    ActivityNavigator.closeActivity(activity)
}
