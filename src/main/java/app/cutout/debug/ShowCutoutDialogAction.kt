/*
 * Each call creates a new PhotoWallSheet with the given cancelable flag and request code 30 and
 * shows it through the activity's support fragment manager.
 */
package app.cutout.debug

import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.debug.CutoutTestActivity

class ShowCutoutDialogAction(
    val cancelable: Boolean,
    val activity: CutoutTestActivity
) : () -> Unit {
    override fun invoke() {
        PhotoWallSheet.newInstance(
            cancelable = cancelable,
            requestCode = 30,
        ).show(activity.supportFragmentManager, "")
    }
}
