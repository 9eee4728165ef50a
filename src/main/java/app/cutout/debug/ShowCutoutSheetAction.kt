/*
 * Callable action that opens a PhotoWallSheet on the test activity, using the given cancelable
 * flag and a fixed limit of 30 selectable images.
 */
package app.cutout.debug

import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.debug.CutoutTestActivity

class ShowCutoutSheetAction(
    private val cancelable: Boolean,
    private val activity: CutoutTestActivity
) : () -> Unit {
    override fun invoke() {
        val sheet = PhotoWallSheet.newInstance(cancelable, maxSelectImages = 30)
        sheet.show(activity.supportFragmentManager, "")
    }
}
