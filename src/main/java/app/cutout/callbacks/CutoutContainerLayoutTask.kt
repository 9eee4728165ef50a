package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * Runs [CutoutActivity.animateSheetSwitch] for the given menu type
 * with the function container sheet layout.
 */
class CutoutContainerLayoutTask(
    val menuType: Int,
    val activity: CutoutActivity,
) : Runnable {
    override fun run() {
        val a = activity
        // The function container sheet layout is passed for both layout arguments.
        a.animateSheetSwitch(menuType, a.binding.functionContainerSheetLayout, a.binding.functionContainerSheetLayout)
    }
}
