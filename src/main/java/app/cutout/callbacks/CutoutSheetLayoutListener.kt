/*
 * Once the first layout is done, fits the cutout screen's title bar and bottom sheets around the
 * system insets. The title bar becomes the navigator's title bar height plus the top inset, with
 * the top inset as top padding. Each of the main, function, layers and cutout menu sheets grows by
 * the bottom inset, and that new height goes to its sheet behavior before the params are set
 * again. Bottom padding equal to the inset is set on the main container, layers sheet and cutout
 * menu sheet.
 */
package app.cutout.callbacks

import android.view.View
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutoutSheetLayoutListener(
    private val activity: CutoutActivity
) : View.OnLayoutChangeListener {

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
        // Removed first because each sheet height below adds the inset to its current height; a
        // second run would add the bottom inset again.
        view.removeOnLayoutChangeListener(this)
        with(activity) {
            val layoutParams = binding.titleLayout.layoutParams
            // Height is set absolutely, e.g. a 56 px bar with a 24 px top inset gives 80 px, so it
            // does not add up the way the sheet heights do.
            layoutParams.height = ActivityNavigator.getTitleBarHeight(activity) + topInset
            binding.titleLayout.layoutParams = layoutParams

            val titleLayout = binding.titleLayout
            titleLayout.setPadding(
                titleLayout.paddingLeft, topInset, titleLayout.paddingRight, titleLayout.paddingBottom
            )

            val mainSheetLayoutParams = binding.mainMenuSheetLayout.layoutParams
            mainSheetLayoutParams.height = mainSheetLayoutParams.height + bottomInset
            // The behavior gets the height that already includes the inset, e.g. 200 + 24 = 224,
            // matching what the layout params get next.
            mainMenuSheetBehavior.h(mainSheetLayoutParams.height)
            binding.mainMenuSheetLayout.layoutParams = mainSheetLayoutParams

            val mainContainerLayout = binding.mainMenuContainerLayout
            // This replaces the container's bottom padding with the inset instead of adding to it,
            // unlike the sheet heights.
            mainContainerLayout.setPadding(
                mainContainerLayout.paddingLeft,
                mainContainerLayout.paddingTop,
                mainContainerLayout.paddingRight,
                bottomInset
            )

            val functionSheetLayoutParams = binding.functionContainerSheetLayout.layoutParams
            functionSheetLayoutParams.height = functionSheetLayoutParams.height + bottomInset
            functionSheetBehavior.h(functionSheetLayoutParams.height)
            binding.functionContainerSheetLayout.layoutParams = functionSheetLayoutParams

            val layersSheetLayoutParams = binding.layersSheetLayout.layoutParams
            layersSheetLayoutParams.height = layersSheetLayoutParams.height + bottomInset
            layersSheetBehavior.h(layersSheetLayoutParams.height)
            binding.layersSheetLayout.layoutParams = layersSheetLayoutParams

            val layersLayout = binding.layersSheetLayout
            layersLayout.setPadding(
                layersLayout.paddingLeft, layersLayout.paddingTop, layersLayout.paddingRight, bottomInset
            )

            val cutoutMenuSheetLayoutParams = binding.cutoutMenuSheetLayout.layoutParams
            cutoutMenuSheetLayoutParams.height = cutoutMenuSheetLayoutParams.height + bottomInset
            cutoutMenuSheetBehavior.h(cutoutMenuSheetLayoutParams.height)
            binding.cutoutMenuSheetLayout.layoutParams = cutoutMenuSheetLayoutParams

            val cutoutMenuLayout = binding.cutoutMenuSheetLayout
            cutoutMenuLayout.setPadding(
                cutoutMenuLayout.paddingLeft, cutoutMenuLayout.paddingTop, cutoutMenuLayout.paddingRight, bottomInset
            )
        }
    }
}
