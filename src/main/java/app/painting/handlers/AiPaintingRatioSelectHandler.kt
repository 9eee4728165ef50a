/*
 * Stores the tapped item as the activity's selected ratio. A non-null value that is not
 * PaintingRatioData throws ClassCastException.
 */
package app.painting.handlers

import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import ai.painting.PaintingRatioData

class AiPaintingRatioSelectHandler(private val activity: AiPaintingActivity) : Function1<Any?, Unit> {
    override fun invoke(ratio: Any?) {
        activity.selectedRatio = ratio as PaintingRatioData
    }
}
