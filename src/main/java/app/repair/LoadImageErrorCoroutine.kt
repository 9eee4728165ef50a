/*
 * Handles a failed image load by logging it and showing the invalid-image toast only for
 * FileValidationException. It then posts a failed ResultEvent with code 305 and finishes the
 * activity.
 */
package app.repair

import app.bitmap3.showSimpleToast
import app.event.ResultEvent
import app.exception.FileValidationException
import app.providers.ActivityNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

internal fun NorneRenActivity.handleLoadImageError(exception: Throwable) {
    logInfo("Load image error: $exception")
    if (exception is FileValidationException) {
        applicationContext.showSimpleToast(getString(R.string.key_image_invalid))
    }

    LiveEventBus.get(ResultEvent::class.java).post(ResultEvent(305, false))

    ActivityNavigator.finish(this)
}
