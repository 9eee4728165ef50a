/*
 * Hands a loaded bitmap to a watermark material holder only while the view's tag still equals the
 * tag given at creation. A holder rebound to another item therefore keeps its own image, and the
 * placeholder override does nothing.
 */
package app.cutout

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.cutout.model.WatermarkMaterial

class WatermarkBitmapTarget(
    private val holder: WatermarkMaterialAdapter.MaterialViewHolder,
    private val tag: Int,
    private val item: WatermarkMaterial,
) : u3.c_2<Bitmap>() {
    override fun g(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        if (holder.binding.watermarkMaterialView.tag == tag) {
            holder.binding.watermarkMaterialView.setMaterialBitmap(resource, item.imageUrl, false)
        }
    }

    override fun j(placeholder: Drawable?) {
    }
}
