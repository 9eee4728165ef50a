/*
 * Returns, on each call, the ViewPagerBottomSheetBehavior of the layer sheet layout, looked up
 * from the CutoutActivity the provider was built with.
 */
package app.cutout.callbacks

import androidx.appcompat.widget.LinearLayoutCompat
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The bottom-sheet behavior of the editor's layer sheet.
 */
class LayersSheetBehaviorProvider(
    private val activity: CutoutActivity
) : () -> ViewPagerBottomSheetBehavior<LinearLayoutCompat> {
    override fun invoke(): ViewPagerBottomSheetBehavior<LinearLayoutCompat> {
        // Nothing is cached, so each invoke reads the activity's binding again.
        return ViewPagerBottomSheetBehavior.from(activity.getBinding().layersSheetLayout)
    }
}
