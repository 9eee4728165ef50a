/*
 * Feeds each slider move into the selected filter's value and the GL surface's filter strength.
 */
package app.cutout.layout

import app.cutout.support.SliderChangeListener
import com.melvovan.drararix.module.cutout.view.CustomSliderView

class SliderValueListener(private val layout: CutoutImageFilterLayout) : SliderChangeListener {

    override fun onSliderChanged(slider: CustomSliderView, value: Int, fromUser: Int) {
        // Shift and scale the slider value into a filter factor
        val factor = (value + 100) / 200.0f
        val filterData = layout.filterAdapterLazy.value.updateSelectedFilterValue(factor)
        layout.binding.glSurfaceView.setFilterValue(factor, filterData.filterMode)
    }
}
