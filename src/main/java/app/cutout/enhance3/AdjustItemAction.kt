package app.cutout.enhance3

import app.cutout4.FilterData
import app.view.anim.ViewUtils

/** A tapped adjust item of the enhance adjust panel shows its value on its slider. */
class AdjustItemAction(private val source: EnhanceImageAdjustLayout) : (FilterData) -> Unit {
    override fun invoke(adjustData: FilterData) {
        val filterValue = adjustData.filterValue
        // Mode 7 uses the progress slider, the others the centered slider
        if (adjustData.filterMode == 7) {
            ViewUtils.setVisible(source.binding.sliderView, false)
            ViewUtils.setVisible(source.binding.progressSliderView, true)
            // filterValue 0..1 maps to 0..100; e.g. 0.35 gives 35.
            source.binding.progressSliderView.setProgress((filterValue * 100).toInt())
        } else {
            ViewUtils.setVisible(source.binding.sliderView, true)
            ViewUtils.setVisible(source.binding.progressSliderView, false)
            // filterValue 0..1 maps to -100..100 around a centre of 0; e.g. 0.5 gives 0
            // and 0.25 gives -50.
            source.binding.sliderView.setProgress((filterValue * 200 - 100).toInt())
        }
    }
}
