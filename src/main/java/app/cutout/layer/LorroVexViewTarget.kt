package app.cutout.layer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.imagetarget.SizedTarget
import app.imagetransition.ImageTransition
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

/**
 * Requests a square image, targetSize on both sides.
 */
class LorroVexViewTarget(targetSize: Int, val view: LorroVexView) :
    SizedTarget(targetSize, targetSize) {
    override fun onResourceReady(resource: Any, transition: ImageTransition<*>?) {
        val bitmap = resource as Bitmap
        // Posting runs the fit on the view's thread and reads width and height at that time.
        this.view.post(ViewBlurTask(0, this.view, bitmap))
    }

    override fun onLoadStarted(placeholder: Drawable?) {
    }
}
