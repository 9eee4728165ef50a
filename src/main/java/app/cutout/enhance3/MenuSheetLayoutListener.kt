/*
 * Applies EnhanceBeautyLayout's deferred menu sheet resize and padding after the root view's next
 * layout pass.
 */
package app.cutout.enhance3

import android.view.View

internal class MenuSheetLayoutListener(
    private val layout: EnhanceBeautyLayout,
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
        oldBottom: Int
    ) {
        // Removed first so the resize runs only once. Setting layoutParams requests another
        // layout, which would otherwise add extraHeight again on each pass.
        v.removeOnLayoutChangeListener(this)

        val params = layout.binding.cutoutMenuSheetLayout.layoutParams
        params.height += layout.extraHeight
        layout.binding.cutoutMenuSheetLayout.layoutParams = params

        val sheet = layout.binding.cutoutMenuSheetLayout
        sheet.setPadding(
            sheet.paddingLeft,
            sheet.paddingTop,
            sheet.paddingRight,
            layout.extraHeight
        )
    }
}
