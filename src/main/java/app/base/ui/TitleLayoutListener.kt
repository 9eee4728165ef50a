package app.base.ui

import android.view.View
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/**
 * Once laid out, the title bar grows by the status bar height, which also becomes its top padding.
 */
class TitleLayoutListener(
    private val titleLayout: View,
    private val activity: DesignerImagePreviewActivity
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first so the size change below does not call this listener again.
        v.removeOnLayoutChangeListener(this)
        val layoutParams = titleLayout.layoutParams
        layoutParams.height += activity.statusBarHeight
        titleLayout.layoutParams = layoutParams
        titleLayout.setPadding(
            titleLayout.paddingLeft,
            activity.statusBarHeight,
            titleLayout.paddingRight,
            titleLayout.paddingBottom
        )
    }
}
