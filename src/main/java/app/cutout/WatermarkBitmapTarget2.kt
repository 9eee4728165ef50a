/*
 * A Glide target that receives the decoded bitmap for one watermark row. It draws the bitmap only
 * if the row's view still carries the position tag set at bind time, so a recycled view does not
 * show another row's image.
 */
package app.cutout

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.cutout.model.WatermarkMaterial
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class WatermarkBitmapTarget2(
    private val position: Int,
    private val holder: WatermarkMaterialAdapter2.WatermarkMaterialViewHolder,
    private val adapter: WatermarkMaterialAdapter2,
    private val materialData: WatermarkMaterial,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        // The selected flag is read from the adapter when the bitmap arrives, not when the load
        // started.
        if (holder.binding.watermarkMaterialView.tag == position) {
            holder.binding.watermarkMaterialView.setMaterial(
                bitmap, materialData.type, adapter.selectedIndex == position
            )
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // do nothing
    }
}
