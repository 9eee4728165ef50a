/*
 * A Glide target that puts a loaded bitmap into a watermark holder's view, drawn in the material's
 * mode. It drops the result unless the view's tag still equals the tag captured when the target
 * was built, and clearing does nothing.
 */
package cutout.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.cutout4.WatermarkMaterialData

class WatermarkTarget(
    private val holder: WatermarkMaterialAdapter.WatermarkViewHolder,
    private val targetTag: Int,
    private val material: WatermarkMaterialData
) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val bitmap = resource
        // A recycled holder may carry a different tag by the time the load finishes, and the
        // bitmap is then discarded.
        if (holder.binding.watermarkMaterialView.tag == targetTag) {
            holder.binding.watermarkMaterialView.setBitmap(
                bitmap,
                material.mode,
                false
            )
        }
    }
}
