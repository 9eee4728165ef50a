package retouch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class ImageTarget(private val holder: BatchImageAdapter.ItemViewHolder, private val tag: Int) :
    u3.c_2<Bitmap>() {
    override fun f(drawable: Drawable?) {
    }

    /**
     * Results arrive asynchronously; a recycled holder may already show another position.
     */
    override fun g(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        // Only show the result if the view is still bound to the requested position
        if (holder.binding.displayImage.tag == tag) {
            holder.binding.displayImage.setImage(resource, 1.0f)
        }
    }

    override fun j(drawable: Drawable?) {
    }
}
