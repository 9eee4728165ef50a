package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

/**
 * Callback that stores a processed cutout layer on its batch item, applying
 * the activity's current shadow settings.
 */
class LayerShadowUpdater(private val activity: LorroVexActivity) : Function2<CutoutLayer, Int, Unit> {
    override fun invoke(layer: CutoutLayer, bgColorPos: Int) {
        // Any incoming layer marks the batch as not fully processed, even when the position is
        // rejected below.
        activity.allProcessed = false

        // Override the incoming shadowParams with the activity's current shadow configuration
        val s = activity.shadowParams
        val adapter = activity.adapter
        // This runs before the bounds check, so the layer gets the current shadow settings either
        // way. It is skipped when shadowParams is null.
        layer.shadowParams?.update(s.blur, s.color, s.enabled, s.offsetX, s.offsetY, s.translateX, s.translateY, s.opacity)

        // An out-of-range position leaves every item unchanged.
        if (bgColorPos < 0 || bgColorPos >= adapter.items.size) return
        adapter.items.get(bgColorPos).status = 1
        adapter.items.get(bgColorPos).also {
            // fitXY is true only for a cut size of type 2.
            layer.fitXY = it.cutSize.type == 2
            it.cutoutLayer = layer
        }
        adapter.notifyItemChanged(bgColorPos)
    }
}
