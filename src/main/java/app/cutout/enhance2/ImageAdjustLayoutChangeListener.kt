/*
 * Once the root view has been laid out, this listener adds the image adjust layout's bottom inset
 * to the menu sheet's height and bottom padding. It removes itself first, so the change is made
 * only once.
 */
package app.cutout.enhance2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Applies the bottom inset to the menu sheet once the root view has been laid out.
 */
class ImageAdjustLayoutChangeListener(
    private val layout: EnhanceImageAdjustLayout,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Detaching here keeps the inset from being added to the height again on each later
        // layout.
        v.removeOnLayoutChangeListener(this)
        layout.binding.cutoutMenuSheetLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            height += layout.bottomInset
        }
        layout.binding.cutoutMenuSheetLayout.setPadding(
            layout.binding.cutoutMenuSheetLayout.paddingLeft,
            layout.binding.cutoutMenuSheetLayout.paddingTop,
            layout.binding.cutoutMenuSheetLayout.paddingRight,
            layout.bottomInset,
        )
    }
}
