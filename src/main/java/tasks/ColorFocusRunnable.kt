package tasks

import android.graphics.Rect
import app.cutout.watermark.ColorPickerFragment

/**
 * Brings the colour picker's saturation and value square into view, once it is laid out.
 */
class ColorFocusRunnable(
    private val kind: Int,
    private val fragment: ColorPickerFragment,
    private val satValRect: Rect
) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        binding.colorPickerView.requestRectangleOnScreen(Rect(satValRect))
    }
}
