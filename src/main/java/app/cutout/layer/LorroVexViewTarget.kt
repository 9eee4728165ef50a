/*
 * A Glide target loads a square bitmap of targetSize on each side and passes it to a LorroVexView
 * by posting a BlurBackgroundTask to the view.
 */
package app.cutout.layer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.cutout.internal.BlurBackgroundTask
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

class LorroVexViewTarget(targetSize: Int, val view: LorroVexView) :
    CustomTarget<Bitmap>(targetSize, targetSize) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // View.post queues the task on the view's UI thread, so the task never runs inside Glide's
        // callback.
        this.view.post(BlurBackgroundTask(this.view, resource))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
