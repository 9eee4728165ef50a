/*
 * Handles a chosen extender ratio by storing it on the activity and applying it to the canvas.
 */
package app.cutout.extender

import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import crop.ExtenderRatioItem
import kotlin.jvm.functions.Function1

// AIExtender 比例选择回调
class RatioSelectHandler(val activity: AIExtenderActivity) : Function1<ExtenderRatioItem, Unit> {
    /**
     * The button is refreshed after the stored ratio and the canvas change.
     */
    override fun invoke(item: ExtenderRatioItem) {
        activity.selectedRatio = item
        activity.getBinding().aiExtenderCanvasView.setSelectedRatio(item)
        activity.updateGenerateButton()
    }
}
