/*
 * One-shot layout listener: after a layout pass it enlarges the menu sheet's height by
 * layout.menuHeight and sets the same value as its bottom padding.
 */
package app.cutout.enhance2

import android.view.View
import androidx.core.view.updatePadding

class SheetLayoutChangeListener(val layout: EnhanceFilterLayout) :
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
        // Removed first so the change runs once, because the height is additive and would
        // otherwise grow on every pass.
        v.removeOnLayoutChangeListener(this)
        layout.binding.cutoutMenuSheetLayout.layoutParams =
            layout.binding.cutoutMenuSheetLayout.layoutParams.apply {
                height += layout.menuHeight
            }
        layout.binding.cutoutMenuSheetLayout.updatePadding(bottom = layout.menuHeight)
    }
}
