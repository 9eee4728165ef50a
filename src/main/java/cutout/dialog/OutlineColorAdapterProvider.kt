package cutout.dialog

import cutout.ui.TextColorAdapter

/**
 * The outline sheet's colour list (the outline colours), made once its context exists.
 */
class OutlineColorAdapterProvider(private val sheet: TextOutlineSheet) : () -> TextColorAdapter {
    override fun invoke(): TextColorAdapter {
        return TextColorAdapter(sheet.requireContext(), 4, onColorSelected = OutlineColorPickListener(sheet))
    }
}
