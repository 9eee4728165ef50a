package app.cutout.callbacks

import app.cutout4.TransformRecord
import com.melvovan.drararix.module.cutout.view.cutout.TransformView

/**
 * Posted to the editor's canvas: once it is laid out, the batch result's layers are mapped from the
 * result's rect onto the canvas and kept as the first undo step.
 */
class BatchRecordLayoutTask(
    private val transformView: TransformView,
    private val record: TransformRecord
) : Runnable {
    override fun run() {
        transformView.batchPreviewLayout(record)
    }
}
