/*
 * Single-method callback receiving a CustomSliderView's left and right progress values.
 */
package app.cutout.support

import com.melvovan.drararix.module.cutout.view.CustomSliderView

fun interface SliderChangeListener {
    fun onSliderChanged(sliderView: CustomSliderView, leftProgress: Int, rightProgress: Int)
}
