/*
 * A two-argument callback whose type picks the activity and the meaning of both arguments. Type 0
 * receives an exception and an optional output path for the generator activity. A
 * FileValidationException removes the process overlay, hides the result views and shows the
 * invalid-image toast, while any other exception gives the path to the overlay and sets its state
 * to -1. Any other type receives an output path and a save-original-size flag for LorroVexActivity
 * and posts a ResultRunnable built from them.
 */
package taltalix

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import app.bitmap3.ToastHelper
import app.cutout.callbacks.ResultRunnable
import app.exception.FileValidationException

class ResultCallback constructor(private val      activity: BaseActivity, private val   type: Int) : Function2<Any?, Any?, kotlin.Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (type) {
            0 -> {
                (activity as TaltaLixGeneratorActivity).apply {
                    val e = p1 as Exception
                    // The path may be null and is then stored as null on the overlay.
                    val path = p2 as String?
                    if (e is FileValidationException) {
                        removeProcessOverlay()
                        showResultViews(show = false)
                        ToastHelper.showSimpleToast(applicationContext, getString(R.string.key_image_invalid))
                    } else {
                        overlayView?.apply {
                            this.outputPath = path
                            updateState(-1)
                        }
                    }
                }
            }
            else -> {
                (activity as LorroVexActivity).apply {
                    val path = p1 as String
                    val isSaveOriginalSize = p2 as Boolean
                    // Posting to the root view runs the result handling on a later turn of the
                    // main message queue, not inside this call.
                    getBinding().root.post(
                        ResultRunnable(
                            activity = this,
                            outputPath = path,
                            isSaveOriginalSize = isSaveOriginalSize,
                        )
                    )
                    if (isSaveOriginalSize) {
                        ToastHelper.showSimpleToast(applicationContext, getString(R.string.key_image_invalid))
                    }
                }
            }
        }
        return Unit
    }
}
