package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/** Runs when the editor's panel over the canvas is removed: the editor no longer holds it. */
class ActiveDialogReset(private val activity: CutoutActivity) : () -> Unit {
    override fun invoke() {
        activity.activeDialog = null
    }
}
