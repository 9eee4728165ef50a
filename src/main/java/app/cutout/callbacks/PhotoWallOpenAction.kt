package app.cutout.callbacks

import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Opens the photo wall over the editor for one picture; type comes back with it.
 */
class PhotoWallOpenAction(private val activity: CutoutActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        PhotoWallSheet.newInstance(false, type).show(activity.supportFragmentManager, "")
    }
}
