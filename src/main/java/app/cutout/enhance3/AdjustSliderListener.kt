/*
 * Turns each slider move into a 0..1 strength, stores it on the selected filter through the
 * layout's filter adapter, and sends it with that filter's mode to the GL preview.
 */
package app.cutout.enhance3

import app.cutout.support.SliderChangeListener
import com.melvovan.drararix.module.cutout.view.CustomSliderView

class AdjustSliderListener(
    private val layout: EnhanceImageAdjustLayout,
) : SliderChangeListener {
    override fun onSliderChanged(slider: CustomSliderView, progress: Int, max: Int) {
        // Maps the slider range -100..100 onto 0..1
        val value01 = (progress + 100) / 200f
        val filter = layout.filterAdapter.value.updateSelectedFilterValue(value01)
        layout.binding.glSurfaceView.setFilterValue(value01, filter.filterMode)
    }
}
