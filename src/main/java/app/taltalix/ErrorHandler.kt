/*
 * Sends a generator input error to one of two places. A FileValidationException closes the cutout
 * overlay and the editor and shows an invalid-image toast. Any other error is handed to the
 * loading view together with the input path.
 */
package app.taltalix

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import app.cutout2.FileValidationException
import imageutil.ToastUtils

/**
 * Handles a failed generator input: an invalid image closes the editor, other errors go to the loading view.
 */
class ErrorHandler(private val activity: TaltaLixGeneratorActivity) :
    Function2<Exception, @ParameterName(name = "inputPath") String?, Unit> {
    override fun invoke(error: Exception, inputPath: String?) {
        when (error) {
            is FileValidationException -> activity.run {
                dismissCutoutOverlay()
                setEditorVisible(false)
                ToastUtils.showToastWithBackground(
                    applicationContext, getString(R.string.key_image_invalid)
                )
            }

            else -> {
                // If loadingView is null, a non-validation error produces no visible change.
                activity.loadingView?.run {
                    // The path is stored before updateState(-1), so the loading view holds it when
                    // its state changes.
                    resultPath = inputPath
                    updateState(-1)
                }
            }
        }
    }
}
