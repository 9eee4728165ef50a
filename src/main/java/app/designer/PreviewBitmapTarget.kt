/*
 * A Glide target bound to the preview's image view: each stage of the request swaps what that view
 * displays.
 */
package app.designer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** Shows the loaded picture full size in the preview. */
class PreviewBitmapTarget(private val activity: DesignerImagePreviewActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The bitmap is set as is, without Glide's transition.
        activity.binding.resultImageIv.setImageBitmap(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        // Whatever placeholder the request gives is shown while it loads.
        activity.binding.resultImageIv.setImageDrawable(placeholder)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // On clear, the placeholder replaces the bitmap so the view no longer holds the cleared
        // resource.
        activity.binding.resultImageIv.setImageDrawable(placeholder)
    }
}
