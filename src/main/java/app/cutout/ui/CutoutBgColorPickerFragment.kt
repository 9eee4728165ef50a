/*
 * Lets the user pick a background color and shows it as a six-digit hex value. Color changes from
 * ColorPickerView update the text and are forwarded to callback.setPadding. setColorFromString
 * pushes a color in from text. The confirm button saves the shown text and hands it to
 * callback.setImagePath.
 */
package app.cutout.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.analytics.EventTracker
import app.base.BaseFragment
import app.gesture.ImageEditListener
import app.storage2.MmkvStore
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBgColorPickerFragmentBinding
import com.melvovan.drararix.module.cutout.view.ColorPickerView

class CutoutBgColorPickerFragment :
    BaseFragment<CutoutBgColorPickerFragmentBinding>(CutoutBgColorPickerFragmentBinding::inflate),
    View.OnClickListener {

    var callback: ImageEditListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        showDefaultColor()
        binding.colorPickerView.setOnColorChangedListener(object :
            ColorPickerView.OnColorChangedListener {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                // Masking drops the alpha byte, so 0xFF3366CC shows as "3366CC".
                binding.colorValue.text = String.format("%06X", color and 0xFFFFFF)
                callback?.setPadding(color, 0, fromUser)
            }

            override fun onSatValRectChanged(satValRect: Rect) {
                // Posted so the margin work runs after the current layout pass, not inside the
                // picker's callback.
                binding.root.post(LayoutMarginUpdater(1, this@CutoutBgColorPickerFragment, satValRect))
            }
        })
    }

    fun showDefaultColor() {
        // Returns early when the fragment is not added, which keeps binding from being touched
        // outside the view's lifetime.
        if (!this.isAdded) {
            return
        }
        binding.root.post(BehaviorRunner(this, 2))
        binding.colorValue.text = String.format("%06X", 0xFFFFFF)
    }

    fun setColorFromString(color: String) {
        // Int.MIN_VALUE stays as the color when the string is empty or Color.parseColor throws,
        // and it is passed to setColor unchanged.
        var i = Int.MIN_VALUE
        if (color.isNotEmpty()) {
            try {
                if (!color.startsWith("#", false)) {
                    // A missing "#" is added, so "ff0000" is parsed as "#ff0000".
                    i = Color.parseColor("#$color")
                } else {
                    i = Color.parseColor(color)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.colorPickerView.setColor(i, true)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.confirmIv) {
            val colorText: String = binding.colorValue.text.toString()
            // The shown text is stored under "key_custom_color", so the saved value never has a
            // "#" and never has alpha digits.
            MmkvStore.instance.mmkv?.encode("key_custom_color", binding.colorValue.text.toString())
            callback?.setImagePath(colorText)
        } else if (id == R.id.colorValueLayout) {
            // Tapping the value sends the current hex text to callback.setTitle and records a
            // click event.
            callback?.setTitle(binding.colorValue.text.toString())
            EventTracker.provider.commonParams()
            EventTracker.trackEvent("click_backgroundpage_colorvalue")
        }
    }
}
