package app.cutout.callbacks

import android.view.View
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import app.providers.ActivityNavigator

class TitleLayoutListener(private val activity: CutoutPreviewActivity) : View.OnLayoutChangeListener {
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
        // Removed first so the size changes below do not call this listener again; it runs once.
        v.removeOnLayoutChangeListener(this)
        val binding = activity.binding
        val titleParams = binding.titleLayout.layoutParams
        // The status bar height is added to the height and also used as top padding, so the content
        // moves down by that same amount.
        titleParams.height = ActivityNavigator.getTitleBarHeight(activity) + activity.statusBarHeight
        binding.titleLayout.layoutParams = titleParams
        binding.titleLayout.setPadding(
            binding.titleLayout.paddingLeft,
            activity.statusBarHeight,
            binding.titleLayout.paddingRight,
            binding.titleLayout.paddingBottom,
        )
        val sheetParams = binding.menuContainerSheetLayout.layoutParams
        // The sheet grows by the bottom inset, which also becomes its bottom padding; peek height
        // follows, e.g. 200 + 48 = 248.
        sheetParams.height += activity.bottomInset
        activity.bottomSheetBehavior.setPeekHeight(sheetParams.height)
        binding.menuContainerSheetLayout.layoutParams = sheetParams
        binding.menuContainerSheetLayout.setPadding(
            binding.menuContainerSheetLayout.paddingLeft,
            binding.menuContainerSheetLayout.paddingTop,
            binding.menuContainerSheetLayout.paddingRight,
            activity.bottomInset,
        )
    }
}
