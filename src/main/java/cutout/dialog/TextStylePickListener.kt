package cutout.dialog

import android.graphics.Color
import android.graphics.Typeface
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo

/**
 * A style tapped in the text input sheet: the text takes its colour and font.
 */
class TextStylePickListener(private val sheet: CutoutTextInputSheet) : (TextStyleFontInfo) -> Unit {

    override fun invoke(info: TextStyleFontInfo) {
        sheet.styleFontInfo = info
        sheet.textColor = info.textColor
        sheet.analyticsId = info.styleFontIndex
        // A textColor of 0 means no chosen colour: colour type 0, and the input is shown black.
        sheet.textColorType = if (info.textColor == 0) 0 else 1
        sheet.colorAdapter.selectColor(sheet.textColor)
        val color = if (info.textColor == 0) Color.BLACK else info.textColor
        val textEdit = sheet.binding?.textEdit ?: return
        info.assetsFont?.let { textEdit.typeface = Typeface.createFromAsset(sheet.requireContext().assets, it) }
        textEdit.setTextColor(color)
        sheet.applyTextColorMode(color)
    }
}
