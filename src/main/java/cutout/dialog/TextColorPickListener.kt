/*
 * Colour taps from the text input sheet reach invoke either directly or through notify as a
 * TEXT_SELECTED_COLOR update. The picker value hides the keyboard and opens ColorPickerSheet
 * seeded with the current colour, while any other value is stored on the sheet and applied to the
 * edit field.
 */
package cutout.dialog

import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import cutout.text.DataSourceUpdate
import cutout.text.SimpleDataSource

/**
 * A colour tapped in the text input sheet's colour list: Int.MIN_VALUE opens the colour picker,
 * any other colour becomes the text's colour.
 */
class TextColorPickListener(private val sheet: CutoutTextInputSheet) : SimpleDataSource, (Any?) -> Unit {

    /**
     * Only TEXT_SELECTED_COLOR updates are forwarded; other kinds are ignored.
     */
    override fun notify(update: DataSourceUpdate, value: Any?) {
        if (update == DataSourceUpdate.TEXT_SELECTED_COLOR) {
            invoke(value)
        }
    }

    override fun invoke(value: Any?) {
        // Nothing happens once the sheet's binding is gone.
        val binding = sheet.binding ?: return
        val color = value as Int
        // Int.MIN_VALUE opens the color picker instead of applying a color
        if (color == Int.MIN_VALUE) {
            // Focus leaves the text field and the keyboard is hidden before the picker opens;
            // without a dialog window this step is skipped.
            sheet.dialog?.window?.let { window ->
                binding.root.requestFocus()
                val editText = binding.textEdit
                editText.clearFocus()
                WindowInsetsControllerCompat(window, window.decorView)
                    .hide(WindowInsetsCompat.Type.ime())
            }

            // A stored colour of 0 seeds the picker with opaque black.
            val defColor = sheet.textColor.takeIf { it != 0 } ?: 0xff000000.toInt()
            val colorPanel = ColorPickerSheet()
            colorPanel.arguments = Bundle().apply {
                putInt("init_color", defColor)
                putInt("color_panel_type", 0)
            }
            colorPanel.show(sheet.childFragmentManager, "color_picker")
        } else {
            sheet.textColor = color
            // 0 means no chosen colour: type 0, with the text shown black. For example, 0xffff0000
            // gives type 1 and red text.
            sheet.textColorType = if (color == 0) 0 else 1
            val displayColor = if (color == 0) 0xff000000.toInt() else color
            binding.textEdit.setTextColor(displayColor)
            sheet.applyTextColorMode(displayColor)
        }
    }
}
