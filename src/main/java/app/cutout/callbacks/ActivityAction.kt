/*
 * A no-argument callback that runs one of three activity actions chosen by kind. With 0 it cancels
 * the crop on a CutoutActivity, and with 1 it clears the dialog on a TorteTroActivity. Any other
 * value rebuilds the loading overlay on a PhotoEnhancePreviewActivity. The activity passed in must
 * match the kind, because each branch casts it and a mismatched pair throws ClassCastException.
 */
package app.cutout.callbacks

import androidx.lifecycle.lifecycleScope
import app.functional.Function0
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPhotoEnhancePreviewBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import app.cutout.support.LoadingOverlay2
import app.cutout.support.MiscActionSupplier
import app.ui.actions2.LoginErrorListener

class ActivityAction(
    val activity: BaseActivity<*>,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                (activity as CutoutActivity).cancelCrop()
            }
            1 -> {
                (activity as TorteTroActivity).dialog = null
            }
            else -> {
                val previewActivity = activity as PhotoEnhancePreviewActivity
                // Any current task helper is dismissed first, and then toastHelper is replaced
                // with a new LoadingOverlay2 over the binding's root view. imageUri must already
                // be set, because the !! throws on null.
                previewActivity.photoTaskHelper?.dismiss()

                val binding = previewActivity.binding as CutoutActivityPhotoEnhancePreviewBinding
                previewActivity.toastHelper = LoadingOverlay2(
                    hostActivity = previewActivity,
                    container = binding.rootView,
                    index = previewActivity.index,
                    imageUri = previewActivity.imageUri!!,
                    maxDimension = null,
                    hostScope = previewActivity.lifecycleScope,
                    errorHandler = LoginErrorListener(previewActivity, 1),
                    miscAction = MiscActionSupplier(previewActivity, 2)
                )
            }
        }
    }
}
