/*
 * Grows the filter layout's menu sheet by topInset and sets its bottom padding to topInset, on the
 * first layout change after registration.
 */
package cutout.layout

import android.view.View

class SheetLayoutChangeListener(val owner: CutoutImageFilterLayout) :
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
        // Unregistering first makes this run once. Setting layoutParams requests another layout,
        // which would otherwise add topInset again on every pass.
        view.removeOnLayoutChangeListener(this)
        val params = owner.binding.cutoutMenuSheetLayout.layoutParams
        params.height += owner.topInset
        owner.binding.cutoutMenuSheetLayout.layoutParams = params
        owner.binding.cutoutMenuSheetLayout.setPadding(
            owner.binding.cutoutMenuSheetLayout.paddingLeft,
            owner.binding.cutoutMenuSheetLayout.paddingTop,
            owner.binding.cutoutMenuSheetLayout.paddingRight,
            owner.topInset
        )
    }
}
