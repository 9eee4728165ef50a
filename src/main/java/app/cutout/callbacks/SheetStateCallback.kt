/*
 * Reacts to bottom-sheet movement in CutoutActivity. While the current sheet slides toward state 1
 * or 2, onSheetSlide resizes the blank view to the height the sheet currently shows. That height
 * is never lower than the height of the menu that belongs to the current page. onSheetStateChanged
 * shows the title layout when the layers or cutout menu sheet reaches state 3 or 4. It also marks
 * the function panel unstable while the function container sheet heads to state 2.
 */
package app.cutout.callbacks

import android.content.res.Resources
import android.view.View
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Bottom-sheet callback for CutoutActivity: keeps the blank view above the
 * active menu sheet in sync with its slide offset, shows the title layout
 * when the layers or cutout menu sheet reaches state 3 or 4, and tracks the
 * state of the function container sheet.
 */
class SheetStateCallback(private val activity: com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity) : ViewPagerBottomSheetBehavior.SheetCallback() {
    override fun onSheetSlide(bottomSheet: View, slideOffset: Float, targetState: Int) {
        if (targetState == 1 || targetState == 2) {
            // Slides of any sheet other than activity.currentSheet are ignored.
            if (bottomSheet == activity.currentSheet) {
                val bottomSheetHeight = bottomSheet.height
                val viewPagerBehavior = CutoutActivity.getSheetBehavior(activity, bottomSheet)
                // An automatic peek height counts as -1 in the math below.
                val peekHeight = if (viewPagerBehavior.peekHeightAuto) -1 else viewPagerBehavior.peekHeight
                val currentPage = activity.currentPage
                // extraOffset is the lowest height the blank view may take; page 6 uses the
                // function container's peek height, and unlisted pages use the cutout menu height.
                val extraOffset = when (currentPage) {
                    0 -> {
                        activity.binding.mainMenuSheetLayout.height
                    }

                    4 -> {
                        activity.binding.functionContainerSheetLayout.height
                    }

                    5 -> {
                        activity.binding.layersSheetLayout.height
                    }

                    6 -> {
                        val layout = activity.binding.functionContainerSheetLayout
                        with(CutoutActivity.getSheetBehavior(activity, layout)) {
                            if (this.peekHeightAuto) -1 else this.peekHeight
                        }
                    }

                    else -> {
                        activity.binding.cutoutMenuSheetLayout.height
                    }
                }

                // Page 1 lets the sheet travel an extra 120dp
                var expandedOffset = 0
                if (activity.currentPage == 1) {
                    expandedOffset = (120 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }

                // On page 3 an upward slide is treated as 0, so the blank view keeps the peek
                // height.
                val offset = if (activity.currentPage == 3 && slideOffset > 0) 0f else slideOffset
                // When the sheet is no taller than peek plus extra travel, the range falls back to
                // the sheet height times the offset, negated.
                val scrollRange = (bottomSheetHeight - peekHeight + expandedOffset).let {
                    if (it <= 0) {
                        -(bottomSheetHeight * offset).toInt()
                    } else {
                        it
                    }
                }
                // Example: sheet height 800, peek 200, no extra travel and offset 0.5 give range
                // 600 and 600 * 0.5 + 200 = 500.
                val sheetPeekHeight = (scrollRange * offset + peekHeight).toInt()

                val layoutParams = activity.binding.blankView.layoutParams
                layoutParams.height = sheetPeekHeight.let {
                    if (it < extraOffset) {
                        extraOffset
                    } else {
                        it
                    }
                }

                // Assigning layoutParams back is what makes the view apply the new height.
                activity.binding.blankView.layoutParams = layoutParams
            }
        }
    }

    override fun onSheetStateChanged(bottomSheet: View, targetState: Int) {
        when (bottomSheet.id) {
            R.id.layersSheetLayout, R.id.cutoutMenuSheetLayout -> {
                if (targetState == 3 || targetState == 4) {
                    activity.binding.titleLayout.setVisibleOnMainThread(true)
                }
            }

            R.id.functionContainerSheetLayout -> {
                // isSheetStable is false only while the target state is 2.
                activity.getFunctionPanel().isSheetStable = targetState != 2
            }
        }
    }
}
