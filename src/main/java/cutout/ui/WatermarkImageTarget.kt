/*
 * Receives a bitmap that Glide loaded for one watermark material row and passes it to that row's
 * view, together with the material's mode and whether the row is selected. The tag check drops a
 * result that arrives after the holder has been rebound to another position.
 */
package cutout.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.cutout4.WatermarkMaterialData
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class WatermarkImageTarget(
    private val position: Int,
    private val holder: WatermarkMaterialAdapter2.WatermarkMaterialViewHolder,
    private val adapter: WatermarkMaterialAdapter2,
    private val materialData: WatermarkMaterialData
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        if (holder.binding.watermarkMaterialView.tag == position) {
            holder.binding.watermarkMaterialView.setMaterialImage(
                bitmap,
                materialData.mode,
                adapter.selectedIndex == position
            )
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // No operation performed here
    }
}
