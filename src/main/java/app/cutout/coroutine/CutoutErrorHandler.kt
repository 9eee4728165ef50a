/*
 * Acts as a one-argument callback whose branch is fixed by the constructor's type. Type 0 reads a
 * Result and toasts feedback success or commit failure; every other type treats the value as an
 * exception raised on the retouch screen.
 */
package app.cutout.coroutine

import android.content.Context
import app.bitmap3.ToastHelper
import app.exception.FileValidationException
import app.result.Result
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBinding
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity

class CutoutErrorHandler(
    private val type: Int,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val result = value as Result<*>
                // Only a value equal to true counts as success; false, null or anything else shows
                // the commit error.
                if (result.value == true) {
                    val msg = context.getString(R.string.key_feedback_success)
                    ToastHelper.showSimpleToast(context, msg)
                } else {
                    val msg = context.getString(R.string.key_feedback_commit_error)
                    ToastHelper.showSimpleToast(context, msg)
                }
            }
            else -> {
                // These casts throw ClassCastException unless the context is an
                // ImageRetouchActivity and the value an Exception.
                val activity = context as ImageRetouchActivity
                val e = value as Exception
                // Resets processing and the loading spinner first, so the screen recovers
                // whichever error toast follows.
                activity.aiProcessing = false
                (activity.binding as CutoutImageRetouchActivityBinding).fixImageView.setLoading(false)
                if (e is FileValidationException) {
                    ToastHelper.showSimpleToast(activity.applicationContext, activity.getString(R.string.key_image_invalid))
                } else {
                    ToastHelper.showSimpleToast(activity.applicationContext, activity.getString(R.string.key_process_error))
                }
            }
        }
    }
}
