/*
 * Grows the title layout by the status bar height when the observed view first lays out, so the
 * title sits below the status bar.
 */
package app.repair

import android.view.View
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity

class TitleLayoutListener(
    val activity: NorneRenGeneratingActivity,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removed first so the adjustment runs once; the layout pass caused by the new params
        // could otherwise add the height again.
        v.removeOnLayoutChangeListener(this)

        // Add status bar height to title layout
        val layoutParams = activity.binding.titleLayout.layoutParams
        // E.g. height 56 with statusBarHeight 24 becomes 80, and top padding 24 keeps the original
        // 56 below the bar.
        layoutParams.height += activity.statusBarHeight
        activity.binding.titleLayout.layoutParams = layoutParams
        activity.binding.titleLayout.setPadding(
            activity.binding.titleLayout.paddingLeft,
            activity.statusBarHeight,
            activity.binding.titleLayout.paddingRight,
            activity.binding.titleLayout.paddingBottom,
        )
    }
}
