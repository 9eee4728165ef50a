/*
 * Switches the filter screen's sliders for the adjust item being edited. Sharpen and the beauty
 * types use the progress slider, and all other types use the centred slider.
 */
package cutout.layout

import app.cutout.model.AdjustParam
import app.providers.setVisibleOnMainThread

class SliderValueHandler(val owner: CutoutImageFilterLayout) :
    (AdjustParam) -> Unit {
    override fun invoke(param: AdjustParam) {
        val progress = param.value
        when (param.type) {
            // beauty white
            9 -> {
                // The first zero-valued item here swaps sliders and starts the progress animation
                // instead of setting a value. Once the flag is set, later values go through
                // setProgressValue like sharpen. The derma branch below follows the same rule with
                // its own flag.
                if (progress == 0f && !owner.beautyWhiteShown) {
                    owner.binding.sliderView.setVisibleOnMainThread(false)
                    owner.binding.progressSliderView.setVisibleOnMainThread(true)
                    owner.binding.progressSliderView.startAnimation()
                    owner.beautyWhiteShown = true
                } else {
                    owner.setProgressValue(progress)
                }
            }

            // beauty derma
            10 -> {
                if (progress == 0f && !owner.beautyDermaShown) {
                    owner.binding.sliderView.setVisibleOnMainThread(false)
                    owner.binding.progressSliderView.setVisibleOnMainThread(true)
                    owner.binding.progressSliderView.startAnimation()
                    owner.beautyDermaShown = true
                } else {
                    owner.setProgressValue(progress)
                }
            }

            // sharpen
            7 -> {
                owner.setProgressValue(progress)
            }

            else -> {
                owner.binding.sliderView.setVisibleOnMainThread(true)
                owner.binding.progressSliderView.setVisibleOnMainThread(false)
                // Maps a 0..1 value onto -100..100, e.g. 0 gives -100, 0.5 gives 0 and 0.75 gives
                // 50.
                owner.binding.sliderView.setProgress(((progress * 200 - 100).toInt()))
            }
        }
    }
}
