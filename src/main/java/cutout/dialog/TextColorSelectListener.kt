package cutout.dialog

/**
 * A colour tapped in a text sheet's colour list goes to the sheet as a finished choice (2).
 */
class TextColorSelectListener(private val sheet: ColorPanelListener) : (Int) -> Unit {
    override fun invoke(color: Int) {
        sheet.onColorSelected(color, 2)
    }
}
