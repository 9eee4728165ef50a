/*
 * After the next layout pass, grows the menu sheet by the bottom inset and uses that inset as its
 * bottom padding.
 */
package app.cutout.layout

import android.view.View

class MenuSheetPaddingListener(private val layout: CutoutBeautyLayout) :
    View.OnLayoutChangeListener {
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
        // Unregistering first makes this run once; otherwise each later relayout would add the
        // inset again.
        view.removeOnLayoutChangeListener(this)
        val params = layout.binding.cutoutMenuSheetLayout.layoutParams
        // A height of 300 with an inset of 48 becomes 348, and the bottom padding becomes 48.
        params.height += layout.bottomInset
        layout.binding.cutoutMenuSheetLayout.layoutParams = params
        layout.binding.cutoutMenuSheetLayout.setPadding(
            layout.binding.cutoutMenuSheetLayout.paddingLeft,
            layout.binding.cutoutMenuSheetLayout.paddingTop,
            layout.binding.cutoutMenuSheetLayout.paddingRight,
            layout.bottomInset
        )
    }
}
