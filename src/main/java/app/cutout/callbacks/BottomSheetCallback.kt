/*
 * Resizes the activity's blank view to follow the current bottom sheet as it slides, and reacts to
 * sheet state changes. onSlide acts only in states 1 or 2 and only for the activity's current
 * sheet, deriving a height from sheet height, peek height, offset and current menu. onStateChanged
 * shows the title layout when the layers or cutout menu sheet reaches state 3 or 4.
 */
package app.cutout.callbacks

import android.content.res.Resources
import android.view.View
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import extensions.ViewExtensions

class BottomSheetCallback(private val activity: CutoutActivity) : ViewPagerBottomSheetBehavior.Callback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float, state: Int) {
        if (state == 1 || state == 2) {
            if (bottomSheet == activity.currentSheetView) {
                val offsetValue = slideOffset
                val binding = activity.binding

                val itemHeight = bottomSheet.height
                val behavior = activity.getBehaviorForView(bottomSheet)
                // An automatic peek height is treated as -1, and that value also feeds the
                // arithmetic below.
                val peekHeight = if (behavior.peekHeightAuto) -1 else behavior.peekHeight

                // Used as a lower bound on the blank height; menu 6 uses the function sheet's peek
                // height instead of a sheet height.
                val maxTabHeight = when (activity.currentMenu) {
                    0 -> binding.mainMenuSheetLayout.height
                    4 -> binding.functionContainerSheetLayout.height
                    5 -> binding.layersSheetLayout.height
                    6 -> {
                        val b = activity.getBehaviorForView(binding.functionContainerSheetLayout)
                        if (b.peekHeightAuto) -1 else b.peekHeight
                    }

                    else -> binding.cutoutMenuSheetLayout.height
                }

                // 120 dp in pixels, rounded; at density 2.75 this is 330.
                val baseOffset = (120f * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
                val peekHeightValue = if (activity.currentMenu == 1) baseOffset else 0
                // E.g. sheet 800, peek 200, menu 1 at density 2.75: 800 - 200 + 330 = 930.
                val minMaxPeekHeight = itemHeight - peekHeight + peekHeightValue
                // The menu sheet in state 3 must not grow the blank area while sliding up
                val offset = if (activity.currentMenu == 3 && offsetValue > 0.0f) 0.0f else offsetValue
                val max: Int = if (minMaxPeekHeight <= 0)
                    -(itemHeight * offset).toInt()
                else minMaxPeekHeight
                // E.g. menu 0, offset 0.5, sheet 800, peek 200: 600 * 0.5 + 200 = 500, raised to
                // the main menu sheet's height if that is larger.
                val blankHeight: Int = (max * offset + peekHeight).toInt()
                val height = if (blankHeight >= maxTabHeight) blankHeight else maxTabHeight
                val layoutParams = binding.blankView.layoutParams
                layoutParams.height = height
                binding.blankView.layoutParams = layoutParams
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val i2 = bottomSheet.id
        if (i2 == R.id.layersSheetLayout || i2 == R.id.cutoutMenuSheetLayout) {
            if (newState == 3 || newState == 4) {
                activity.binding.run {
                    ViewExtensions.setVisible(titleLayout, true)
                }
            }
        } else if (i2 == R.id.functionContainerSheetLayout) {
            // Dragging is off only while the function sheet is in state 2, and on for any other
            // state.
            activity.getFunctionBehavior().isDraggable = newState != 2
        }
    }
}
