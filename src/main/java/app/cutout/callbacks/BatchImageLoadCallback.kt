package app.cutout.callbacks

import android.graphics.Bitmap
import app.bitmap3.ToastHelper
import app.cutout.coroutine.LorroVexViewModel
import app.cutout4.LorroVexItem
import app.error.Result
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

/**
 * caseId 0 expects a LorroVexActivity, a LorroVexItem and a Boolean; other ids expect a bitmap callback,
 * LorroVexViewModel and Result<Bitmap>.
 */
class BatchImageLoadCallback(
    val caseId: Int,
    val owner: Any,
    val extra: Any
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val activity = owner as LorroVexActivity
                val item = extra as LorroVexItem
                val isInvalid = value as Boolean
                // The failed mark is posted to the root view, so it runs on a later UI pass after this
                // returns.
                activity.binding.root.post(
                    MarkItemFailedTask(activity, item, isInvalid)
                )
                // The toast is shown at once, before the posted mark runs.
                if (isInvalid) {
                    ToastHelper.showSimpleToast(
                        activity.applicationContext,
                        activity.getString(R.string.key_image_invalid)
                    )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = owner as (Bitmap) -> Unit
                val viewModel = extra as LorroVexViewModel
                val result = value as Result<*>
                val bitmap = result.success as Bitmap?
                // The bitmap goes to the callback before it is cached; a missing bitmap is only
                // logged and the callback is not invoked.
                if (bitmap != null) {
                    callback.invoke(bitmap)
                    viewModel.cacheBgBitmap(bitmap)
                } else {
                    Logger.e(viewModel.className, "decodeBitmapFromUri error: ${result.exception?.errorLog}")
                }
            }
        }
    }
}
