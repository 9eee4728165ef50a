/*
 * Stores each emitted AiStyleData on the painting screen as its selectedRatio, overwriting the
 * previous one.
 */
package app.cutout.painting

import app.cutout4.AiStyleData
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity

class PaintingResultObserver(
    val activity: AiPaintingActivity
) : (AiStyleData) -> Unit {
    override fun invoke(style: AiStyleData) {
        activity.selectedRatio = style
    }
}
