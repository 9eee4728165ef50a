/*
 * When the activity reports an image's real size, finds the batch item with the matching id and
 * stores a CutSize built from that size as its origin size. In fitXY mode the same size also
 * replaces the item's cut size.
 */
package app.cutout.callbacks

import android.util.Size
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

/**
 * Updates the original size for a batch image item when [LorroVexActivity]
 * reports an origin dimension.
 */
class OriginSizeUpdater(private val activity: LorroVexActivity) : Function2<Size, String, Unit> {
    override fun invoke(size: Size, id: String) {
        val adapter = activity.adapter
        // index stays -1 when no item has the id, and then nothing is changed.
        var index = -1
        for ((i, item) in adapter.items.withIndex()) {
            if (id == item.id) {
                index = i
                break
            }
        }
        if (index >= 0 && index < adapter.items.size) {
            // Type 2 is the value LayerShadowUpdater checks to set fitXY on a layer; a 1080x1920
            // image gets the label "1080x1920px".
            val originCutSize = CutSize(
                size.width, size.height,
                2,
                "${size.width}x${size.height}px",
                AppContextHolder.Companion.getInstance().getContext().getString(R.string.key_origin_image),
                com.melvovan.drararix.module.cutout.R.drawable.cutout_img_origin
            )
            // Only in fitXY mode does the current cut size follow the origin size; originCutSize
            // is set in every case.
            if (adapter.fitXY) {
                adapter.items.get(index).cutSize = originCutSize
            }
            adapter.items.get(index).originCutSize = originCutSize
        }
    }
}
