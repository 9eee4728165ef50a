/*
 * Receives the bitmap Glide loads for one row of TaltaLixAdapter2 and applies it only if the
 * holder is still bound to the same position. On failure it marks the item as failed (state -1)
 * and asks the adapter to rebind that row so it shows the error state. It then reports the
 * position and item through the adapter's onItemClick.
 */
package app.taltalix

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvovan.drararix.module.cutout.data.TaltaLixItem

class BackgroundImageTarget(
    private val holder: TaltaLixAdapter2.TaltaLixViewHolder,
    private val position: Int,
    private val item: TaltaLixItem,
    private val adapter: TaltaLixAdapter2,
) : CustomTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The tag tells whether the holder is still bound to this position
        val currentTagPosition = holder.binding.backgroundDisplayView.tag
        if (currentTagPosition == position) {
            item.state = -1
            adapter.notifyItemChanged(position)
            adapter.onItemClick.invoke(position, item)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        val currentTagPosition = holder.binding.backgroundDisplayView.tag
        if (currentTagPosition == position) {
            // The ratio is width over height as a float, so a 1080 by 1920 item gives 0.5625.
            holder.binding.backgroundDisplayView.setImage(
                bitmap,
                item.width * 1.0f / item.height
            )
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
