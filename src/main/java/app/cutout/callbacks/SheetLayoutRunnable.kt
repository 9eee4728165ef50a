/*
 * A Runnable that re-applies the function sheet layout for mode, passing
 * functionContainerSheetLayout as both view arguments of applySheetLayout.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * 以 [mode] 对 functionContainerSheetLayout 调用 applySheetLayout。
 */
class SheetLayoutRunnable(
    val mode: Int,
    val activity: CutoutActivity,
) : Runnable {
    override fun run() {
        val activity = activity
        activity.applySheetLayout(
            mode,
            activity.binding.functionContainerSheetLayout,
            activity.binding.functionContainerSheetLayout
        )
    }
}
