/*
 * Zero-argument factory that chooses its action by id and returns Any. Id 0 yields a new fill
 * Paint in the view's pixel preview color. Ids 1 and above run side effects and return Unit. As
 * elsewhere, the target cast must match the id.
 */
package app.cutout.support

import android.graphics.Paint
import android.view.View
import app.cutout.enhance.SaveImageSheet
import app.cutout.enhance4.FeedbackResultHandler
import app.cutout.enhance4.PhotoUploadErrorLogSender
import analytics2.AnalyticsLogger
import app.permission2.launchTask
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.view.ImageTranslationView

class SaveTipPaintFactory(private val target: Any, private val id: Int) : Function0<Any> {
    /**
     * Case 0 creates the fill paint of the pixel previewer, case 1 shows the saved tips of the save sheet,
     * otherwise the enhance activity's view model launches its upload task.
     */
    override fun invoke(): Any = when (id) {
        0 -> with(target as ImageTranslationView) {
            Paint().apply {
                style = Paint.Style.FILL
                color = pixelPreviewColor
            }
        }

        1 -> with(target as SaveImageSheet) {
            // When the binding is inactive, nothing happens; the binding!! below relies on this
            // check.
            if (!isBindingActive()) {
            } else {

                isSaving = false
                binding!!.savedTipsTv.visibility = View.VISIBLE
                pendingSaveOnResume = false
                // The save-success event, tagged with the file format, is sent only when the save
                // did not come from the save-page guide.
                if (fromSavePageGuide.not()) {
                    AnalyticsLogger.sendEvent(
                        mapOf(
                            "expose_SavePage_SaveSuccessful" to "1",
                            "_format_" to fileFormat
                        )
                    )
                }

            }
            Unit
        }

        else -> with(target as PhotoEnhanceActivity) {
            val enhanceViewModel = viewModel
            // The view model and activity go to the error-log sender and the activity to the
            // result handler; launchTask receives both.
            enhanceViewModel.launchTask(PhotoUploadErrorLogSender(enhanceViewModel, this), FeedbackResultHandler(this))
            Unit
        }
    }
}
