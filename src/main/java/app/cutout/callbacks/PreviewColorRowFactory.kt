package app.cutout.callbacks

import android.content.res.Resources
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import cutout.ui.ColorAdapter

/**
 * Builds the preview's background colour row: the colours 8dp apart, the wheel among them opening
 * the colour picker.
 */
class PreviewColorRowFactory(private val activity: CutoutPreviewActivity) : () -> Any? {
    override fun invoke(): Any? {
        // 8dp rounded to pixels: at density 2.75 this is 22 + 0.5 = 22.5, truncated to 22.
        val spacing = (8f * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
        return ColorAdapter(spacing, PreviewTransformCallback(activity), true)
    }
}
