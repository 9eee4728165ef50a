package app.cutout.callbacks

import android.graphics.Color
import app.cutout4.ColorInfo
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import cutout.ui.ColorAdapter

/**
 * Fills the preview's background colour row with the loaded colours, after the wheel that opens
 * the colour picker.
 */
class PreviewColorsCallback(private val activity: CutoutPreviewActivity) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val colors = value as List<Int>
        val contents = ArrayList<ColorInfo>()
        contents.add(ColorInfo(Color.WHITE, 1))
        colors.mapTo(contents) { ColorInfo(it, 0) }
        (activity.colorAdapter.value as ColorAdapter).setColors(0, null, contents)
        return Unit
    }
}
