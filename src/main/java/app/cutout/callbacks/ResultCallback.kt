/*
 * Applies a result value to one of two activities. Mode 0 ends retouch AI processing: if a retouch
 * layout exists, it clears aiProcessing and the fix image view's loading state, then shows a toast
 * with the path. Any other mode stores the value as the aspect ratio.
 */
package app.cutout.callbacks

import app.bitmap3.ToastHelper
import app.functional.Function1
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

/**
 * mode picks the casts: 0 expects CutoutActivity with a nullable path, anything else TorteTroActivity with a
 * non-null String (the bind-result mode 1 is app.account.BindResultCallback).
 */
class ResultCallback(val target: Any, val mode: Int): Function1<Any?, Unit> {

    override fun invoke(resultValue: Any?) {
        when (mode) {
            0 -> {
                val globalCutoutActivity = target as CutoutActivity
                val origPath = resultValue as String?

                val rb = globalCutoutActivity.retouchLayout
                if (rb != null) {
                    rb.aiProcessing = false
                    val retouchBinding = rb.binding as CutoutLayoutImageRetouchBinding
                    retouchBinding.fixImageView.setLoading(false)
                }

                // The toast is shown even when retouchLayout is null, and a null path is shown as
                // an empty string.
                ToastHelper.showScreenshotToast(globalCutoutActivity, origPath ?: "", 28)
            }
            else -> {
                val globalEditActivity = target as TorteTroActivity
                // A null value throws at this cast, so callers in this mode must pass a String.
                val msg = resultValue as String
                globalEditActivity.aspectRatio = msg
            }
        }
    }
}
