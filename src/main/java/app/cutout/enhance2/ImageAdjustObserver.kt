/*
 * Shows the slider that matches an `AdjustParam` and sets its position from `value`. Visibility
 * changes go through `setVisibleOnMainThread`, and exactly one of the two sliders is shown.
 */
package app.cutout.enhance2

import app.cutout.model.AdjustParam
import app.providers.setVisibleOnMainThread

class ImageAdjustObserver(
    private val sheet: EnhanceImageAdjustLayout,
) : (AdjustParam) -> Unit {

    override fun invoke(
        adjustParam: AdjustParam
    ) {
        val value = adjustParam.value
        when (adjustParam.type) {
            7 -> {
                sheet.binding.sliderView.setVisibleOnMainThread(false)
                sheet.binding.progressSliderView.setVisibleOnMainThread(true)
                // Type 7 scales `value` by 100, so 0.5 becomes 50.
                sheet.binding.progressSliderView.setProgress((value * 100).toInt())
            }

            else -> {
                sheet.binding.sliderView.setVisibleOnMainThread(true)
                sheet.binding.progressSliderView.setVisibleOnMainThread(false)
                // All other types map `value` onto a range centered at zero. For example, 0.25
                // gives -50, 0.5 gives 0 and 1 gives 100.
                sheet.binding.sliderView.setProgress(((value * 200) - 100).toInt())
            }
        }
    }

}
