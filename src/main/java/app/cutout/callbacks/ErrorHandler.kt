package app.cutout.callbacks

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import app.event.ResultEvent
import app.exception.FileValidationException
import app.providers.ActivityNavigator
import app.bitmap3.ToastHelper

/**
 * Handles processing errors. Invalid images always show a toast; when [isError]
 * is 0 the failure is also posted for the calling page and the activity is closed.
 */
class ErrorHandler(
    private val isError: Int,
    private val activity: CutoutActivity,
) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        // The crop is cancelled for every error, before any toast or close.
        activity.cancelCrop()
        if (e is FileValidationException) {
            ToastHelper.showSimpleToast(activity.applicationContext, activity.getString(R.string.key_image_invalid))
        }
        if (isError == 0) {
            // Each source page gets its own result code; other pages get no event, but the
            // activity still closes.
            when (activity.fromPage) {
                0 -> {
                    LiveEventBus.get(ResultEvent::class.java).post(ResultEvent(11, false))
                }
                9 -> {
                    LiveEventBus.get(ResultEvent::class.java).post(ResultEvent(13, false))
                }
                12 -> {
                    LiveEventBus.get(ResultEvent::class.java).post(ResultEvent(19, false))
                }
            }
            ActivityNavigator.finish(activity)
        }
    }
}
