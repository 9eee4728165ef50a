package cutout.filter

import app.cutout.layout.CutoutImageFilterLayout
import app.cutout4.FilterData
import app.providers.setVisible

/**
 * A tapped adjust item shows its value on its slider: sharpen and the beauty values on the
 * progress slider, the others on the two-way slider.
 */
class FilterItemAction(private val layout: CutoutImageFilterLayout) : (FilterData) -> Unit {
    override fun invoke(filterData: FilterData) = with(layout) {
        val filterValue = filterData.filterValue
        when (filterData.filterMode) {
            7 -> showProgressSlider(filterValue)
            // Modes 9 and 10 switch to the progress slider and play its intro once, on their first zero value
            9 -> {
                // The intro plays only while isLoadingImage is false. Once it is set, later
                // zero values go to showProgressSlider.
                if (filterValue == 0f && !isLoadingImage) {
                    binding.sliderView.setVisible(false)
                    binding.progressSliderView.setVisible(true)
                    binding.progressSliderView.startAnimation()
                    isLoadingImage = true
                } else {
                    showProgressSlider(filterValue)
                }
            }
            10 -> {
                // This works like mode 9 but is gated by isAttached, so the two modes each
                // play their intro once, independently.
                if (filterValue == 0f && !isAttached) {
                    binding.sliderView.setVisible(false)
                    binding.progressSliderView.setVisible(true)
                    binding.progressSliderView.startAnimation()
                    isAttached = true
                } else {
                    showProgressSlider(filterValue)
                }
            }
            else -> {
                binding.sliderView.setVisible(true)
                binding.progressSliderView.setVisible(false)
                // Maps a filterValue of 0..1 onto -100..100; for example 0.5 gives 0 and 0.25
                // gives -50. toInt truncates toward zero.
                val progressValue = (filterValue * 200 - 100).toInt()
                binding.sliderView.setProgress(progressValue)
            }
        }
    }
}
