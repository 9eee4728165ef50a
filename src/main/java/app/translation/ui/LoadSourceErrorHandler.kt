/*
 * Handles a failure to load the translation source: it logs the error, shows a toast chosen by the
 * error type, posts a ResultEvent on the event bus, and finishes the activity.
 */
package app.translation.ui

import app.cutout4.BitmapCache
import app.event.ResultEvent
import app.exception.FileValidationException
import app.exception.WordValidationException
import app.bitmap3.ToastHelper
import app.providers.ActivityNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity
import kotlinx.coroutines.flow.FlowCollector
import payment.google.LogUtil

class LoadSourceErrorHandler(private val activity: ImageTranslationActivity) {

    operator fun invoke(collector: FlowCollector<BitmapCache>, error: Throwable) {
        LogUtil.logError(activity.className, StringBuilder("Load image translation source bitmap failed: "), error)
        // Only the two validation exceptions get the invalid-image message; every other throwable
        // gets the generic processing-error message.
        if (error is FileValidationException || error is WordValidationException) {
            ToastHelper.showSimpleToast(
                activity.applicationContext,
                activity.getString(R.string.key_image_invalid)
            )
        } else {
            ToastHelper.showSimpleToast(
                activity.applicationContext,
                activity.getString(R.string.key_process_error)
            )
        }

        // The result event is posted before the activity is finished.
        val event = ResultEvent(302, false)
        LiveEventBus.get(ResultEvent::class.java).post(event)
        ActivityNavigator.finishActivity(activity)
    }
}
