package app.cutout.callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

/**
 * One-shot layout-change listener that pads the top title and bottom menu of
 * CutoutPreviewActivity for status/navigation bar insets once the layout
 * settles.
 */
class PreviewLayoutChangeListener(private val activity: CutoutPreviewActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removed first so the layout changes below do not fire this listener again.
        v.removeOnLayoutChangeListener(this)

        // The title is tall enough for both bars, and its top padding below equals only the status
        // bar height.
        val tabHeight = (ActivityNavigator.getTitleBarHeight(activity) + activity.statusBarHeight)
        activity.binding.titleLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            height = tabHeight
        }
        activity.binding.titleLayout.setPadding(activity.binding.titleLayout.paddingLeft, activity.statusBarHeight, activity.binding.titleLayout.paddingRight, activity.binding.titleLayout.paddingBottom)
        activity.binding.menuContainerSheetLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            // This adds bottomInset to the current height, and the grown height also becomes the
            // sheet's peek height.
            height = height + activity.bottomInset
            activity.bottomSheetBehavior.setPeekHeight(height)
        }
        // Bottom padding equals bottomInset, so the extra height holds the inset and the content
        // sits above it.
        activity.binding.menuContainerSheetLayout.setPadding(activity.binding.menuContainerSheetLayout.paddingLeft, activity.binding.menuContainerSheetLayout.paddingTop, activity.binding.menuContainerSheetLayout.paddingRight, activity.bottomInset)
    }
}
