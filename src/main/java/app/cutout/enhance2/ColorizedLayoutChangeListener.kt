/*
 * Once the view it is attached to has been laid out, this listener adds the colorized layout's
 * bottom inset to the function container's height and bottom padding. Its first step removes the
 * listener so the work runs only once.
 */
package app.cutout.enhance2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Applies the bottom inset to the function container once the root view has been laid out.
 */
class ColorizedLayoutChangeListener(
    private val layout: PhotoColorizedLayout,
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
        // Without this removal, every later layout pass would add the inset to the height again,
        // so the container would keep growing.
        v.removeOnLayoutChangeListener(this)
        layout.binding.functionContainerLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            height += layout.bottomInset
        }
        layout.binding.functionContainerLayout.setPadding(
            layout.binding.functionContainerLayout.paddingLeft,
            layout.binding.functionContainerLayout.paddingTop,
            layout.binding.functionContainerLayout.paddingRight,
            layout.bottomInset,
        )
    }
}
