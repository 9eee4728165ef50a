/*
 * Aligns colorValueLayout with the picker's saturation/value area and runs later via post. Its
 * width becomes the rect's width, and its left margin becomes the rect's left plus the picker's
 * own left margin.
 */
package cutout.dialog

import android.graphics.Rect
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

class ColorValueRectUpdater(
    private val sheet: ColorPickerSheet,
    private val satValRect: Rect
) : Runnable {
    override fun run() {
        val binding = sheet.binding ?: return
        val layoutParams =
            binding.colorValueLayout.layoutParams as ConstraintLayout.LayoutParams
        // Example: a rect left of 24 and a picker margin of 16 give a margin of 40.
        layoutParams.leftMargin =
            satValRect.left + (binding.colorPickerView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        layoutParams.width = satValRect.width()
        // Reassigning layoutParams makes the new margin and width take effect.
        binding.colorValueLayout.layoutParams = layoutParams
    }
}
