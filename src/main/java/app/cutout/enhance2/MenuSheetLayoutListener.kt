/*
 * A one-shot layout listener that adds `menuHeight` to the menu sheet's height and bottom padding,
 * for an `EnhanceBeautyLayout` that was not yet laid out when it was built.
 */
package app.cutout.enhance2

import android.view.View
import androidx.core.view.updatePadding

class MenuSheetLayoutListener(
    private val layout: EnhanceBeautyLayout
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener unregisters itself first, so any later layout pass does not add
        // `menuHeight` again.
        view.removeOnLayoutChangeListener(this)
        val layoutParams = layout.binding.cutoutMenuSheetLayout.layoutParams
        layoutParams.height += layout.menuHeight
        layout.binding.cutoutMenuSheetLayout.layoutParams = layoutParams
        layout.binding.cutoutMenuSheetLayout.updatePadding(bottom = layout.menuHeight)
    }
}
