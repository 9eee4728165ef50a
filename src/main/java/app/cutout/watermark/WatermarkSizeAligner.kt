/*
 * Makes four setting labels as wide as the widest measured text, then extends the bottom blank by
 * the fragment's bottom inset.
 */
package app.cutout.watermark

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import kotlin.math.max

class WatermarkSizeAligner(val watermarkSettingFragment: WatermarkSettingFragment) : Runnable {
    override fun run() {
        // Does nothing if the view was destroyed before this runnable ran.
        if (watermarkSettingFragment.viewDestroyed) return
        val binding = watermarkSettingFragment.binding ?: return
        val textViews =
            listOf(
                binding.watermarkSizeTv,
                binding.watermarkSpacingTv,
                binding.watermarkRotateTv,
                binding.watermarkInterleavingTv,
            )
        // All labels are measured with the first label's paint
        val paint = textViews[0].paint
        var width = 0
        for (textView in textViews) {
            // Measured widths are truncated to Int before the maximum is taken.
            width = max(width, paint.measureText(textView.text.toString()).toInt())
        }
        textViews.forEach {
            it.updateLayoutParams { this.width = width }
        }
        binding.bottomBlank.updateLayoutParams<ViewGroup.LayoutParams> {
            // Adds to the current height, so each run grows the blank by the inset again.
            height += watermarkSettingFragment.insetBottom
        }
    }
}
