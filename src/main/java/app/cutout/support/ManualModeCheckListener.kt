package app.cutout.support

import android.widget.RadioGroup
import com.melvovan.drararix.module.cutout.R
import app.analytics.EventTracker
import app.providers.setVisibleOnMainThread

/**
 * Maps the refine radio buttons to smear modes: brush 0, lasso 1, polygon 2 and rectangle 3.
 */
class ManualModeCheckListener(private val bindingProvider: ManualCutoutHolder) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Visibility is recomputed on every change, so switching away from brush or polygon hides
        // their extra controls. Unknown IDs hide them all and leave the mode unchanged.
        bindingProvider.binding.sizeTv.setVisibleOnMainThread(checkedId == R.id.brushRb)
        bindingProvider.binding.sizeSlideBar.setVisibleOnMainThread(checkedId == R.id.brushRb)
        bindingProvider.binding.polygonApplyLayout.setVisibleOnMainThread(checkedId == R.id.polygonRb)

        when (checkedId) {
            R.id.brushRb -> {
                bindingProvider.binding.manualCutoutView.setSmearMode(0)
                EventTracker.provider.trackEvent("click_Refine_Brush")
            }

            R.id.lassoRb -> {
                bindingProvider.binding.manualCutoutView.setSmearMode(1)
                EventTracker.provider.trackEvent("click_Refine_Lasso")
            }

            R.id.polygonRb -> {
                bindingProvider.binding.manualCutoutView.setSmearMode(2)
                EventTracker.provider.trackEvent("click_Refine_Polygon")
            }

            R.id.rectangleRb -> {
                bindingProvider.binding.manualCutoutView.setSmearMode(3)
                EventTracker.provider.trackEvent("click_Refine_Rectangle")
            }
        }
    }
}
