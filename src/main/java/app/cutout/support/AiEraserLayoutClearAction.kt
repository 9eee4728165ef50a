package app.cutout.support

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/** Run when the enhance screen's AI eraser panel is removed: the screen no longer holds it. */
class AiEraserLayoutClearAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        activity.aiEraserLayout = null
    }
}
