/*
 * When run, it reads the fragment's binding, casts it to the picker's binding and sets the picker
 * view to white.
 */
package app.cutout.watermark

import android.graphics.Color
import com.melvovan.drararix.module.cutout.databinding.CutoutBgColorPickerFragmentBinding

/**
 * Sets the colour picker back to white.
 */
class ColorPickerResetRunnable(private val fragment: ColorPickerFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding
        // A null binding or another binding type makes this cast throw.
        val pickerBinding = binding as CutoutBgColorPickerFragmentBinding
        pickerBinding.colorPickerView.setColor(Color.WHITE, true)
    }
}
