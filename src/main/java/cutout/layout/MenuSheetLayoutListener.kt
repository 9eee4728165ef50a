/*
 * A one-shot layout listener that, after a layout pass, grows the beauty menu sheet by the
 * layout's top inset and sets that same inset as the sheet's bottom padding.
 */
package cutout.layout

import android.view.View
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding

class MenuSheetLayoutListener(
    private val layout: CutoutBeautyLayout
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first so the height is added only once, even if the change below triggers
        // another layout.
        v.removeOnLayoutChangeListener(this)

        val sheet = (layout.binding as CutoutLayoutEnhanceBeautyBinding).cutoutMenuSheetLayout
        val params = sheet.layoutParams
        params.height += layout.topInset
        sheet.layoutParams = params

        val padLeft = sheet.paddingLeft
        val padTop = sheet.paddingTop
        val padRight = sheet.paddingRight
        val inset = layout.topInset

        sheet.setPadding(padLeft, padTop, padRight, inset)
    }
}
