/*
 * Reacts to the refine-tool radio group. Brush shows the size text and slider, and polygon shows
 * the apply layout. Each of the four tools sets its smear mode, 0 to 3, on the manual cutout view
 * and logs a click event. Any other id, such as -1 when the group is cleared, hides all three
 * controls and leaves the mode unchanged.
 */
package app.cutout.support

import android.widget.RadioGroup
import com.melvovan.drararix.module.cutout.R
import app.analytics.EventTracker
import app.providers.setVisibleOnMainThread

class ManualModeCheckListener(private val bindingProvider: ManualCutoutSheet) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        bindingProvider.getBinding().sizeTv.setVisibleOnMainThread(checkedId == R.id.brushRb)
        bindingProvider.getBinding().sizeSlideBar.setVisibleOnMainThread(checkedId == R.id.brushRb)
        bindingProvider.getBinding().polygonApplyLayout.setVisibleOnMainThread(checkedId == R.id.polygonRb)

        when (checkedId) {
            R.id.brushRb -> {
                bindingProvider.getBinding().manualCutoutView.setSmearMode(0)
                EventTracker.trackEvent("click_Refine_Brush")
            }

            R.id.lassoRb -> {
                bindingProvider.getBinding().manualCutoutView.setSmearMode(1)
                EventTracker.trackEvent("click_Refine_Lasso")
            }

            R.id.polygonRb -> {
                bindingProvider.getBinding().manualCutoutView.setSmearMode(2)
                EventTracker.trackEvent("click_Refine_Polygon")
            }

            R.id.rectangleRb -> {
                bindingProvider.getBinding().manualCutoutView.setSmearMode(3)
                EventTracker.trackEvent("click_Refine_Rectangle")
            }
        }
    }
}
