package app.cutout.extender

import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import crop.CropRatioItem
import kotlin.jvm.functions.Function1

// AIExtender 比例选择回调
class RatioSelectHandler(val activity: AIExtenderActivity) : Function1<CropRatioItem, Unit> {
    override fun invoke(item: CropRatioItem) {
        // The selection is stored on the activity first, then pushed to the canvas and the button
        // state.
        activity.selectedRatio = item
        activity.getBinding().aiExtenderCanvasView.setSelectedRatio(item)
        activity.updateGenerateButton()
    }
}
