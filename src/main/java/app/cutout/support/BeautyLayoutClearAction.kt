package app.cutout.support

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/** Run when the enhance screen's beauty panel is removed: the screen no longer holds it. */
class BeautyLayoutClearAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        activity.beautyLayout = null
    }
}
