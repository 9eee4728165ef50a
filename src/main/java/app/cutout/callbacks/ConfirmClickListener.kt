package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

/**
 * Marks the batch item with [id] as failed: an invalid picture (-2) cannot be tried again, any
 * other failure (-1) can.
 */
class ConfirmClickListener(
    private val activity: LorroVexActivity,
    private val id: String,
    private val invalid: Boolean
) : Runnable {
    override fun run() {
        activity.adapter.markItemFailed(id, invalid)
    }
}
