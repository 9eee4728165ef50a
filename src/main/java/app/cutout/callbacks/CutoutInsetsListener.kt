/*
 * A one-shot layout listener that adds system-bar space to the CutoutActivity's title bar and its
 * four bottom sheets. The title layout grows by the status bar height plus activity.type, and type
 * becomes its top padding. Each sheet grows by activity.index, and its behavior's peekHeight is
 * set to the new height so the collapsed sheet shows the extra strip. Three of the sheets also get
 * index as bottom padding.
 */
package app.cutout.callbacks

import android.view.View
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class CutoutInsetsListener(val activity: CutoutActivity) : View.OnLayoutChangeListener {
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
        // The heights below use +=, so the listener must run only once. Otherwise every layout
        // pass would add index again.
        view.removeOnLayoutChangeListener(this)

        val binding: CutoutActivityBinding = activity.binding as CutoutActivityBinding

        val titleParams = binding.titleLayout.layoutParams
        // For example, type 20 and a 63px status bar give an 83px title with 20px of top padding.
        titleParams.height = activity.type + ActivityNavigator.getStatusBarHeight(activity)
        binding.titleLayout.layoutParams = titleParams
        binding.titleLayout.setPadding(
            binding.titleLayout.paddingLeft,
            activity.type,
            binding.titleLayout.paddingRight,
            binding.titleLayout.paddingBottom
        )

        val mainMenuParams = binding.mainMenuSheetLayout.layoutParams
        // For example, a 200px main menu sheet with index 48 becomes 248px, with peekHeight 248.
        mainMenuParams.height += activity.index
        activity.mainMenuBehavior.peekHeight = mainMenuParams.height
        binding.mainMenuSheetLayout.layoutParams = mainMenuParams
        // The padding goes on the inner container rather than on the sheet, which pushes the menu
        // content above the added strip.
        binding.mainMenuContainerLayout.setPadding(
            binding.mainMenuContainerLayout.paddingLeft,
            binding.mainMenuContainerLayout.paddingTop,
            binding.mainMenuContainerLayout.paddingRight,
            activity.index
        )

        // The function container sheet gets the extra height and peek height but no bottom
        // padding.
        val fcsParams = binding.functionContainerSheetLayout.layoutParams
        fcsParams.height += activity.index
        activity.functionBehavior.peekHeight = fcsParams.height
        binding.functionContainerSheetLayout.layoutParams = fcsParams

        val layersParams = binding.layersSheetLayout.layoutParams
        layersParams.height += activity.index
        activity.layersBehavior.peekHeight = layersParams.height
        binding.layersSheetLayout.layoutParams = layersParams
        binding.layersSheetLayout.setPadding(
            binding.layersSheetLayout.paddingLeft,
            binding.layersSheetLayout.paddingTop,
            binding.layersSheetLayout.paddingRight,
            activity.index
        )

        // BlankViewLayoutListener3 sizes the blank view from this sheet's height. Its result
        // therefore depends on whether this increase has already been applied.
        val cutoutParams = binding.cutoutMenuSheetLayout.layoutParams
        cutoutParams.height += activity.index
        activity.cutoutMenuBehavior.peekHeight = cutoutParams.height
        binding.cutoutMenuSheetLayout.layoutParams = cutoutParams
        binding.cutoutMenuSheetLayout.setPadding(
            binding.cutoutMenuSheetLayout.paddingLeft,
            binding.cutoutMenuSheetLayout.paddingTop,
            binding.cutoutMenuSheetLayout.paddingRight,
            activity.index
        )
    }
}
