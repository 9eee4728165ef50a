package cutout.dialog

import cutout.ui.TextColorAdapter2

/**
 * The text input sheet's colour list, made once its context exists.
 */
class TextColorAdapterProvider(private val sheet: CutoutTextInputSheet) : () -> TextColorAdapter2 {
    override fun invoke(): TextColorAdapter2 {
        return TextColorAdapter2(sheet.requireContext(), sheet.inputMode, TextColorPickListener(sheet))
    }
}
