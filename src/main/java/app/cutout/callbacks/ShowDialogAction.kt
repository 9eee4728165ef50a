/*
 * Opens a PhotoWallSheet for the given index on the activity's fragment manager.
 */
package app.cutout.callbacks

import app.photowall.PhotoWallSheet

/**
 * Shows the picker dialog for [index].
 */
class ShowDialogAction(private val index: Int, private val activity: com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity) : Function0<Unit> {
    override fun invoke() {
        // The first argument is false; the sheet is then shown with an empty tag.
        val bs = PhotoWallSheet.newInstance(false, index)
        bs.show(activity.supportFragmentManager, "")
    }
}
