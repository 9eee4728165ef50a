/*
 * Applies sheet state 5 to the editor's function container sheet layout, which is passed as both
 * view arguments.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

internal class SheetLayoutRunnable2(
    private val activity: CutoutActivity,
) : Runnable {
    override fun run() {
        activity.applySheetState(5,
            activity.binding.functionContainerSheetLayout,
            activity.binding.functionContainerSheetLayout
        )
    }
}
