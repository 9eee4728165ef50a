/*
 * Lets the user tune the brightness or saturation of the cutout image with one shared slider, with
 * two toggles choosing which value the slider edits. Each slider change is forwarded to
 * cutoutListener with a mode index read from the toggles. Switching modes loads the slider from
 * the pair that the hosting CutoutActivity's transform view returns. If cutoutListener is unset,
 * clicks and slider moves have no effect.
 */
package com.melvovan.drararix.ui.cutout.fragment

import android.os.Bundle
import android.view.View
import com.pelnemex.baselib.base.ui.BaseFragment
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.FragmentAdjustCutoutBinding
import com.melvovan.drararix.ui.cutout.CutoutActivity
import unnamed.CutoutListener
import unnamed.ProgressListener

class AdjustCutoutFragment : BaseFragment<FragmentAdjustCutoutBinding>(FragmentAdjustCutoutBinding::inflate),
    View.OnClickListener, ProgressListener {

    var cutoutListener: CutoutListener? = null
    /**
     * Starts as true, so the first call from initData opens in brightness mode.
     */
    private var isBrightnessSelected = true

    override fun initData(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.slider.setSliderValueChangeListener(this)

        selectAdjustMode(isBrightnessSelected)
    }

    private fun selectAdjustMode(isSelected: Boolean) {
        isBrightnessSelected = isSelected

        binding.firstToggle.isChecked = isBrightnessSelected
        binding.secondToggle.isChecked = !isBrightnessSelected

        // The safe cast and null-safe chain leave the slider at its old progress if the host is
        // not a CutoutActivity or no pair is returned.
        val cutoutActivity = (activity as? CutoutActivity)

        cutoutActivity?.binding?.transformView?.getCurrentLayerBrightnessSaturationValue()
            ?.let { (brightnessValue, saturationValue) ->
                if (isSelected) {
                    binding.slider.setProgress(brightnessValue)
                } else {
                    binding.slider.setProgress(saturationValue)
                }
            }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.confirmIv -> {
                cutoutListener?.hideBottomSheet()
            }

            R.id.brightnessTv -> {
                selectAdjustMode(true)
            }

            R.id.saturationTv -> {
                selectAdjustMode(false)
            }
        }
    }

    /**
     * The mode index comes from the first toggle, e.g. progress 40 with saturation selected is
     * sent as (40, 1, fromUser).
     */
    override fun onSliderValueChanged(progress: Int, fromUser: Boolean) {
        cutoutListener?.onSliderChanged(
            progress,
            if (binding.firstToggle.isChecked) {
                0
            } else {
                1
            },
            fromUser
        )
    }

}
