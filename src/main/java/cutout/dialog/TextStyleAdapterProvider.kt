package cutout.dialog

import cutout.ui.TextStyleAdapter2

/**
 * The text input sheet's style list, made once its context exists.
 */
class TextStyleAdapterProvider(private val sheet: CutoutTextInputSheet) : () -> TextStyleAdapter2 {
    override fun invoke(): TextStyleAdapter2 {
        return TextStyleAdapter2(sheet.requireContext(), TextStylePickListener(sheet))
    }
}
