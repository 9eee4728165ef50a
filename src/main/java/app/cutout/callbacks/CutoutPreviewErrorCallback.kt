/*
 * Handles a failure reported with an output path on the preview screen. An invalid file shows a
 * toast, posts a failed ResultEvent with code 0 and closes the activity; any other exception gives
 * the path to the image loader and sets its state to -1, or does nothing if there is no loader.
 */
package app.cutout.callbacks

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import app.event.ResultEvent
import app.cutout2.FileValidationException
import app.providers.ActivityNavigator
import app.bitmap3.ToastHelper

class CutoutPreviewErrorCallback(private val activity: CutoutPreviewActivity) : Function2<Exception, String?, Unit> {
    override fun invoke(ex: Exception, outputPath: String?) {
        if (ex is FileValidationException) {
            ToastHelper.showSimpleToast(
                activity.applicationContext,
                activity.getString(R.string.key_image_invalid)
            )
            LiveEventBus.get(ResultEvent::class.java).post(ResultEvent(0, false))
            ActivityNavigator.finish(activity)
        } else {
            activity.imageLoader?.apply {
                resultPath = outputPath
                updateState(-1)
            }
        }
    }
}
