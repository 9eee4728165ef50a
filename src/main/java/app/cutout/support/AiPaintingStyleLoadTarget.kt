package app.cutout.support

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.imagetarget.SizedTarget
import app.transition.Transition2
import com.melvovan.drararix.module.cutout.view.AiPaintingStyleView

/**
 * Loads a bitmap at its default size into an [AiPaintingStyleView].
 */
internal class AiPaintingStyleLoadTarget(
    private val view: AiPaintingStyleView,
    private val transparent: Boolean
) : SizedTarget() {
    /**
     * Nothing happens on clear, so the view keeps its last image.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * This is the same as the sized target, except SizedTarget chooses the load size.
     */
    override fun onResourceReady(resource: Any, transition: Transition2<in Any>?) {
        // The resource must be a Bitmap; anything else throws ClassCastException.
        val bitmap = resource as Bitmap
        view.image = bitmap
        view.checked = this.transparent
        if (view.width > 0 && view.height > 0) {
            view.updateImageMatrix()
            return
        }
        // Not laid out yet: update once the view has a size
        view.post { view.updateImageMatrix() }
    }
}
