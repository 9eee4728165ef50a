/*
 * Copies the activity's current shadow settings onto a processed layer and stores that layer on
 * the list item at the given position. The item is marked state 1 and only its own row is redrawn.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class BatchLayerShadowCallback(
    val activity: LorroVexActivity
) : (CutoutLayer, Int) -> Unit {

    override fun invoke(layer: CutoutLayer, position: Int) {
        activity.isAllUnlocked = false
        val shadowParams = activity.getShadowParams()
        val adapter = activity.adapter

        // A layer without shadow params skips this copy.
        layer.shadowParams?.update(
            shadowParams.blur,
            shadowParams.color,
            shadowParams.enabled,
            shadowParams.offsetX,
            shadowParams.offsetY,
            shadowParams.translateX,
            shadowParams.translateY,
            shadowParams.opacity
        )

        val items = adapter.items
        // An out-of-range position, such as 5 with three items, changes no item.
        if (position in items.indices) {
            items[position].currentState = 1
            // fitXY is true only for original cut size type 2.
            items[position].layer = layer.apply { fitXY = items[position].originalCutSize?.type == 2 }
            adapter.notifyItemChanged(position)
        }
    }
}
