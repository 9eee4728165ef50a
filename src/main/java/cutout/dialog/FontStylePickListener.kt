package cutout.dialog

import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo

/**
 * A style or font tapped in the style dialog goes to the selected text layer.
 */
class FontStylePickListener(private val dialog: FontStyleDialog) : (Any?) -> Any? {
    override fun invoke(textStyleInfo: Any?): Any? {
        if (textStyleInfo is TextStyleFontInfo) {
            dialog.fontIndex = textStyleInfo.styleFontIndex
            dialog.callback?.onChangeFontFamily(textStyleInfo)
        }
        return Unit
    }
}
