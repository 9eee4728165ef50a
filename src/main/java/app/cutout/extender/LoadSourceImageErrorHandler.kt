/*
 * Handles a failed source-image load. It clears the loading state, shows a toast and closes the
 * activity.
 */
package app.cutout.extender

import android.util.Log
import app.bitmap3.ToastHelper
import app.exception.FileValidationException
import app.providers.ActivityNavigator
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity

// AIExtenderActivity 加载源图片失败处理
class LoadSourceImageErrorHandler(val activity: AIExtenderActivity) {
    /**
     * Removes and nulls the overlay and clears isProcessing before updating the button. A
     * FileValidationException shows the invalid-image message, and any other error shows the
     * generic failure message. The activity is then finished.
     */
    suspend fun handleError(throwable: Throwable) {
        Log.e("AIExtenderActivity", "AIExtenderActivity loadSourceImage error: ${throwable.message}")
        activity.loadingOverlay?.fadeOutAndRemove()
        activity.loadingOverlay = null
        activity.isProcessing = false
        activity.updateGenerateButton()

        val msg = if (throwable is FileValidationException) {
            activity.getString(R.string.key_image_invalid)
        } else {
            activity.getString(R.string.key_process_failed)
        }
        ToastHelper.showSimpleToast(activity.applicationContext, msg)
        ActivityNavigator.finishActivity(activity)
    }
}
