/*
 * Lets the user adjust the brightness or the saturation of the current cutout layer with a single
 * slider. Two checkable tabs choose which value the slider edits. updateSliderMode syncs the tab
 * check states and loads the layer's current value from the host CutoutActivity's cutoutView into
 * the slider. Slider moves and confirm clicks go to presenter, which must be set from outside;
 * while it is null these events are dropped.
 */
package com.melvovan.drararix.module.cutout.ui.fragment

import android.os.Bundle
import android.view.View
import com.melvovan.drararix.lib.common.ui.BaseFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustFragmentBinding
import com.melvovan.drararix.module.cutout.ui.CutoutActivity
import com.melvovan.drararix.module.cutout.view.SliderValueChangeListener
import editor.CutoutEditListener

class AdjustCutoutFragment :
    BaseFragment<CutoutAdjustFragmentBinding>(CutoutAdjustFragmentBinding::inflate), View.OnClickListener, SliderValueChangeListener {

    var presenter: CutoutEditListener? = null

    /**
     * Remembered so that initView restores the last chosen mode when the view is rebuilt; it
     * starts on brightness.
     */
    var brightnessSelected: Boolean = true

    override fun onSliderValueChanged(view: View, value: Int, fromUser: Boolean) {
        // 0 while the brightness tab is checked, 1 for saturation
        presenter?.onAdjustValueChanged(value, if (binding.brightnessTv.isChecked) 0 else 1, fromUser)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Routes clicks declared in the layout to onClick below.
        binding.clickListener = this

        binding.slider.setSliderValueChangeListener(this)

        // Must run after inflation because updateSliderMode reads binding.
        updateSliderMode(brightnessSelected)
    }

    fun updateSliderMode(brightnessSelected: Boolean) {
        this.brightnessSelected = brightnessSelected
        binding.brightnessTv.isChecked = this.brightnessSelected
        binding.saturationTv.isChecked = !this.brightnessSelected

        // If the host is not a CutoutActivity or no layer value exists, the tabs still switch but
        // the slider keeps its old progress.
        val cutoutActivity = activity as? CutoutActivity ?: return
        val value = cutoutActivity.binding.cutoutView.getCurrentLayerBrightnessSaturationValue() ?: return

        // first holds brightness and second holds saturation.
        if (brightnessSelected) {
            binding.slider.setProgress(value.first)
        } else {
            binding.slider.setProgress(value.second)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.confirmIv -> {
                presenter?.onAdjustConfirmed()
            }

            R.id.brightnessTv -> {
                updateSliderMode(true)
            }

            R.id.saturationTv -> {
                updateSliderMode(false)
            }
        }
    }
}
