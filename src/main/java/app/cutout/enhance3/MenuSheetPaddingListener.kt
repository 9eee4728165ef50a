/*
 * One-shot layout listener for EnhanceImageAdjustLayout: after a layout pass it adds the layout's
 * bottom padding to the menu sheet's height and sets that value as the sheet's bottom padding.
 */
package app.cutout.enhance3

import android.view.View

class MenuSheetPaddingListener(private val layout: EnhanceImageAdjustLayout) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, because setting layoutParams starts another layout pass that would
        // otherwise add the padding again.
        v.removeOnLayoutChangeListener(this)
        with(layout.binding.cutoutMenuSheetLayout.run { layoutParams }) {
            height += layout.bottomPadding
            layout.binding.cutoutMenuSheetLayout.layoutParams = this
        }
        with(layout.binding.cutoutMenuSheetLayout) {
            setPadding(paddingLeft, paddingTop, paddingRight, layout.bottomPadding)
        }
    }
}
