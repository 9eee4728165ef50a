/*
 * Applies a given transform record to the view and then clears the view's loading flag.
 */
package app.cutout.layer

import app.cutout4.TransformRecord
import com.melvovan.drararix.module.cutout.view.cutout.TransformView

class RedoRecordTask(
    private val view: TransformView,
    private val item: TransformRecord
) {
    fun execute() {
        view.applyRecord(item, false)
        view.isLoading = false
    }
}
