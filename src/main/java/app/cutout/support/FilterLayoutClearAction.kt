package app.cutout.support

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/** Run when the enhance screen's filter panel is removed: the screen no longer holds it. */
class FilterLayoutClearAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        activity.filterLayout = null
    }
}
