package app.cutout.support

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/** Run when the enhance screen's adjust panel is removed: the screen no longer holds it. */
class AdjustLayoutClearAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        activity.adjustLayout = null
    }
}
