/*
 * Receives the colors chosen for the shadow. A normal color is stored in the owner's pickedColor,
 * painted on colorView and passed to the owner's callback. The custom entry opens a
 * ColorPickerDialog under the owner's child fragments instead.
 */
package app.cutout.ui

import android.os.Bundle
import app.cutout.dialog.ColorPickerDialog

class ShadowColorCallback(val owner: ShadowConfigFragment) : Function1<Int, Unit> {
    override fun invoke(color: Int) {
        // Int.MIN_VALUE marks the "pick a custom color" entry
        if (color == Int.MIN_VALUE) {
            val dlg = ColorPickerDialog()
            dlg.arguments = Bundle().apply {
                putInt("init_color", -16777216)
                putInt("color_panel_type", 3)
            }
            dlg.show(owner.childFragmentManager, "color_picker")
            return
        }
        owner.pickedColor = color
        owner.binding.colorView.setSolidColor(owner.pickedColor)
        owner.callback?.setBackgroundColor(color, 2)
    }
}
