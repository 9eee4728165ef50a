/*
 * Dispatches on kind to one of three callbacks, casting target and param to whatever that branch
 * needs; a mismatched pair throws ClassCastException. Kind 0 passes a crop mode to the crop
 * fragment's menu listener. Kind 1 clears the enhance activity's processing flag, then starts
 * colorizing the bitmap. Any other kind reloads history through the fragment's shared view model.
 */
package app.cutout.ui

import android.graphics.Bitmap
import app.cutout.support.CropMode
import brabeto.BrabeToFragment
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import account.LoginInfo

class ContentClickListener(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CutoutCropFragment
                val cropMode = param as CropMode
                fragment.menuListener?.setImageInfo(cropMode)
            }
            1 -> {
                val activity = target as PhotoEnhanceActivity
                val uris = param as Bitmap
                activity.processing = false
                activity.viewModel.startImageColorize(activity, uris, null, activity.fromRepair)
            }
            else -> {
                val fragment = target as BrabeToFragment
                val info = param as LoginInfo?
                fragment.sharedViewModel.value.loadBrabeToHistory()
            }
        }
    }
}
