/*
 * Handles a failure to load the translation source bitmap: it logs the error, shows a toast chosen
 * by the exception type, posts a QuestionnaireResultEvent and closes the activity. Every error
 * follows this same sequence, so the screen never stays open after a load failure.
 */
package app.translation

import app.cutout2.FileValidationException
import app.cutout2.WordValidationException
import app.providers.ActivityNavigator
import logging.LogHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity
import imageutil.ToastUtils
import login.QuestionnaireResultEvent

class LoadSourceBitmapErrorHandler(
    private val activity: ImageTranslationActivity
) {
    suspend operator fun invoke(error: Throwable) {
        LogHelper.logError(
            activity.tag,
            StringBuilder("Load image translation source bitmap failed: "),
            error
        )

        // File and word validation failures get the invalid-image message; every other throwable,
        // including IllegalStateException from decoding or caching, gets the generic
        // processing-error message.
        when (error) {
            is FileValidationException, is WordValidationException -> {
                ToastUtils.showToastWithBackground(
                    activity.applicationContext,
                    activity.getString(R.string.key_image_invalid)
                )
            }

            else -> {
                ToastUtils.showToastWithBackground(
                    activity.applicationContext,
                    activity.getString(R.string.key_process_error)
                )
            }
        }

        // The event is posted before finish is called, and it is posted on both branches.
        LiveEventBus.get(QuestionnaireResultEvent::class.java)
            .post(QuestionnaireResultEvent(302, false))
        ActivityNavigator.finish(activity)
    }
}
