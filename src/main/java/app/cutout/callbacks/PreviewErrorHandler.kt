/*
 * Handles a failed cutout on the preview screen. A file validation failure shows an "invalid
 * image" toast, posts a failed result event with code 0, and leaves the screen. Any other error
 * stays on screen and is handed to the image loader as an error state together with the URI
 * string.
 */
package app.cutout.callbacks

import app.cutout2.FileValidationException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import app.providers.ActivityNavigator
import imageutil.ToastUtils
import login.QuestionnaireResultEvent

internal class PreviewErrorHandler(private val previewActivity: CutoutPreviewActivity) : (Any?, Any?) -> Any? {
    override fun invoke(
        error: Any?,
        uri: Any?,
    ): Any? {
        val e = error as Exception
        val u = uri as String?
        if (e is FileValidationException) {
            ToastUtils.showToastWithBackground(
                previewActivity.applicationContext,
                previewActivity.getString(R.string.key_image_invalid)
            )
            LiveEventBus.get(QuestionnaireResultEvent::class.java)
                .post(
                    QuestionnaireResultEvent(
                        0,
                        false
                    )
                )
            ActivityNavigator.navigateBack(previewActivity)
        } else {
            // If there is no loading view, the error is dropped.
            previewActivity.imageLoader?.apply {
                resultPath = u
                // State -1 is passed with `resultPath` already set, so the loader receives the
                // path together with the state change.
                updateState(-1)
            }
        }
        return Unit
    }

}
