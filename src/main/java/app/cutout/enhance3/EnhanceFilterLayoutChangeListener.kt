/*
 * Grows the cutout menu sheet by the bottom inset once the observed view has been laid out. Its
 * height and its bottom padding rise by the same amount, so the content stays above the inset.
 */
package app.cutout.enhance3

import android.view.View
import androidx.core.view.updatePadding

class EnhanceFilterLayoutChangeListener(val layout: EnhanceFilterPanel) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val layoutParams = layout.binding.cutoutMenuSheetLayout.layoutParams
        layoutParams.height += layout.bottomInset
        layout.binding.cutoutMenuSheetLayout.layoutParams = layoutParams
        layout.binding.cutoutMenuSheetLayout.updatePadding(
            bottom = layout.bottomInset
        )
    }
}
