/*
 * Handles a failed image load: logs the error, shows an invalid-image toast only for file
 * validation failures, posts a QuestionnaireResultEvent and then finishes the activity.
 */
package app.repair

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity
import login.QuestionnaireResultEvent
import app.cutout2.FileValidationException
import logging.ErrorLogger
import app.providers.ActivityNavigator
import imageutil.ToastUtils

class LoadImageErrorHandler(val activity: NorneRenActivity) {
    
    operator fun invoke(error: Throwable) {
        ErrorLogger.log(error, StringBuilder("Load image error: "))
        
        // Other error types finish the screen with no message to the user.
        if (error is FileValidationException) {
            ToastUtils.showToastWithBackground(
                activity.applicationContext,
                activity.getString(R.string.key_image_invalid)
            )
        }
        
        // Posted for every error type, before the activity is finished.
        LiveEventBus.get(QuestionnaireResultEvent::class.java).post(
            QuestionnaireResultEvent(305, false)
        )
        
        ActivityNavigator.finishActivity(activity)
    }
}
