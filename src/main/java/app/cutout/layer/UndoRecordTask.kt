/*
 * Applies the newest entry of the view's undo records to the view, then clears its loading flag.
 */
package app.cutout.layer

import com.melvovan.drararix.module.cutout.view.cutout.TransformView

class UndoRecordTask(
    private val view: TransformView
) {
    fun execute() {
        val records = view.undoRecords
        val item = records.last()
        view.applyRecord(item, false)
        view.isLoading = false
    }
}
