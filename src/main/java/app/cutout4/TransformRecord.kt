/*
 * Snapshot of a cutout edit: cut size, clip rectangle, menu type and a list of layer records.
 */
package app.cutout4

import android.graphics.RectF
import com.melvovan.drararix.module.cutout.data.CutSize

data class TransformRecord(
    val cutSize: CutSize,
    val clipRect: RectF,
    val showMenuType: Int,
    val layerViews: MutableList<LayerRecord>,
    val position: Int = 0,
    val extra: String? = ""
) {

    /**
     * Lists every property except extra.
     */
    override fun toString(): String {
        return "TransformRecord(cutSize=$cutSize, clipRect=$clipRect, showMenuType=$showMenuType, layerViews=$layerViews, position=$position)"
    }
}
