/*
 * A one-shot layout listener that grows the filter menu sheet's height and bottom padding by
 * bottomInset once the root has a real layout.
 */
package app.cutout.layout

import android.view.View
import androidx.core.view.updatePadding

class FilterMenuLayoutListener(private val layout: CutoutImageFilterLayout) : View.OnLayoutChangeListener {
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
        // Removing itself first stops the height from being increased again on every later layout
        // pass.
        v.removeOnLayoutChangeListener(this)
        layout.binding.cutoutMenuSheetLayout.layoutParams = layout.binding.cutoutMenuSheetLayout.layoutParams.apply { this.height += layout.bottomInset }
        layout.binding.cutoutMenuSheetLayout.updatePadding(bottom = layout.bottomInset)
    }
}
