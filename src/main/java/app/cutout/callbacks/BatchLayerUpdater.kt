/*
 * Applies one finished cutout layer to the matching batch item. It copies the activity's current
 * fit mode and shadow settings into the layer, then finds the adapter item by its unique id. It
 * marks that item and attaches the layer, records the image's own pixel size as its original size,
 * and redraws only that row.
 */
package app.cutout.callbacks

import android.util.Size
import appcontext.AppContextHolder
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class BatchLayerUpdater(
    private val items: List<Any?>,
    private val activity: LorroVexActivity,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        layer: Any?,
        id: Any?,
        size: Any?,
    ): Any? {
        val l = layer as CutoutLayer
        val itemId = id as String
        val size = size as Size
        // The original-size label is only overwritten when the batch holds exactly one item,
        // because several images have no single size to show.
        if (items.size == 1) {
            activity.getOriginalSize().desc = "${size.width}x${size.height}"
        }
        val shadow = activity.getShadowParams()
        val defaultSize = activity.adapter.firstSize
        // Stretch-to-fill applies when there is no first size yet or when that size has type 2.
        val fitXY = defaultSize == null || defaultSize.type == 2
        val adapter = activity.adapter
        l.fitXY = fitXY
        // The layer's shadow copies every field of the activity's shadow; if the layer has no
        // shadow params, this step is skipped.
        l.shadowParams?.update(
            shadow.blur,
            shadow.color,
            shadow.enabled,
            shadow.offsetX,
            shadow.offsetY,
            shadow.translateX,
            shadow.translateY,
            shadow.opacity
        )
        // `indexOfFirst` gives -1 for an unknown id. In that case the method returns early, so no
        // size is recorded and no row is redrawn.
        val idx = adapter.items.indexOfFirst { itemId == it.uniqueId }
        val ts = if (idx >= 0 && idx < adapter.items.size) {
            adapter.items[idx].apply {
                currentState = 1
                this.layer = l
            }
        } else {
            return Unit
        }
        // For a 800x600 image this builds a type-2 size labelled "800x600px".
        val originSize =
            CutSize(
                size.width,
                size.height,
                2,
                "${size.width}x${size.height}px",
                AppContextHolder.getInstance().context.getString(
                    com.melvovan.drararix.lib.base.R.string.key_origin_image
                ),
                R.drawable.cutout_img_origin
            )
        // The item's chosen size is only replaced in fit mode; `originalCutSize` is always
        // refreshed.
        if (adapter.isFitXY) {
            ts.cutSize = originSize
        }
        ts.originalCutSize = originSize
        adapter.notifyItemChanged(idx)
        return Unit
    }

}
