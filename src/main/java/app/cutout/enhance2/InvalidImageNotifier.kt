/*
 * A runnable that marks a failed batch item in the adapter. It shows an invalid-image toast only
 * when the failure's error is a FileValidationException.
 */
package app.cutout.enhance2

import android.content.Context
import app.batch.LorroVexState
import app.exception.FileValidationException
import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class InvalidImageNotifier(
    private val loader: LorroVexState,
    private val activity: BatchEnhanceActivity,
) : Runnable {
    override fun run() {
        // The cast throws unless the state is a LorroVexFailure.
        val failure = loader as LorroVexState.LorroVexFailure
        // Any other error still marks the item failed, with badImage set to false and no toast
        // shown.
        val badImage = failure.error is FileValidationException
        activity.adapter.markFailed(failure.item, badImage)
        if (!badImage) {
            return
        }
        val context: Context = activity.applicationContext
        ToastHelper.show(context, activity.getString(R.string.key_image_invalid))
    }
}
