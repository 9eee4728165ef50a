package cutout.dialog

import android.graphics.Color
import android.os.Bundle

/**
 * A colour tapped in the outline sheet's list: Int.MIN_VALUE opens the colour picker, Int.MAX_VALUE
 * picks a colour from the canvas, any other colour becomes the outline's.
 */
class OutlineColorPickListener(private val sheet: TextOutlineSheet) : (Int) -> Unit {

    override fun invoke(strokeColor: Int) {
        when (strokeColor) {
            Int.MIN_VALUE -> {
                var currentColor = sheet.strokeColor
                if (currentColor == Int.MIN_VALUE || currentColor == 0) {
                    currentColor = Color.BLACK
                }

                ColorPickerSheet().apply {
                    this.arguments = Bundle().apply {
                        putInt("init_color", currentColor)
                        putInt("color_panel_type", 1)
                    }
                }.show(sheet.childFragmentManager, "color_picker")
            }

            Int.MAX_VALUE -> {
                sheet.editor?.showColorPicker(sheet.menuType)
            }

            else -> {
                sheet.strokeColor = strokeColor
                sheet.binding?.colorView?.setSolidColor(sheet.strokeColor)
                sheet.editor?.applyLayerEdit(sheet.menuType, strokeColor, 2)
            }
        }
    }
}
