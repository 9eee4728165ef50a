/*
 * Receives the bitmap load result for one row of TaltaLixDisplayAdapter. Each callback acts only
 * while the view's tag still equals the position this target was made for, so a recycled holder
 * ignores late results. A failure sets the item's state to -1 and asks the adapter to rebind, so
 * the row is drawn in its error state. Success hands the bitmap, the item's width/height ratio and
 * its saved flag to the display view.
 */
package app.taltalix

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.imagetarget.SizedTarget
import app.transition.Transition2
import com.melvovan.drararix.module.cutout.data.TaltaLixItem

class DisplayBitmapTarget(
    private val holder: TaltaLixDisplayAdapter.DisplayViewHolder,
    private val position: Int,
    private val item: TaltaLixItem,
    private val adapter: TaltaLixDisplayAdapter
) : SizedTarget() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        val binding = holder.binding
        val currentTag = binding.backgroundDisplayView.tag
        // The tag is set to the position just before the load starts in the adapter's state-1
        // branch.
        if (currentTag == position) {
            item.state = -1 // 更新状态
            adapter.notifyItemChanged(position)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition2?) {
        val binding = holder.binding
        val currentTag = binding.backgroundDisplayView.tag
        if (currentTag == position) {
            binding.backgroundDisplayView.setImage(
                resource,
                item.width * 1.0f / item.height,
                item.saved
            )
        }
    }

    /**
     * No placeholder is shown while loading.
     */
    override fun onLoadStarted(placeholder: Drawable?) {

    }
}
