/*
 * Tells the activity to switch to sheet 6, passing the layers sheet and the function container
 * sheet layouts from its binding.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

internal class SheetExpandRunnable(private val activity: CutoutActivity) : Runnable {

    override fun run() {
        val layersSheet = activity.binding.layersSheetLayout
        val sheetLayout = activity.binding.functionContainerSheetLayout
        activity.switchSheet(6, layersSheet, sheetLayout)
    }
}
