/*
 * Dialog callback tied to one batch item and its view holder. Confirming a finished item (status
 * 1) sends the cutout view's matrix, clip and layer records to the adapter listener. Cancelling
 * asks the listener for a retry, and closing removes the item by its path.
 */
package app.cutout

import android.graphics.RectF
import app.cutout.model.BatchImageItem
import app.cutout.model.CutoutResult
import app.cutout.support.DialogCallback

internal class LorroVexTask(
    private val task: BatchImageItem,
    private val host: LorroVexAdapter,
    private val requestId: Int,
    private val holder: LorroVexAdapter.BatchItemViewHolder,
) : DialogCallback {

    override fun onConfirm() {
        if (task.status == 1) {
            val article = task
            val adapter = host
            val asset = holder
            adapter.listener.onResult(
                CutoutResult(
                    matrix = asset.binding.cutoutView.matrix.copy(),
                    clipRect = RectF(asset.binding.cutoutView.clipRect),
                    status = 0,
                    layers = asset.binding.cutoutView.layers.map {
                        // Each layer record has its border hidden and its selection state left
                        // unrestored. Only layers of type "cutout" are marked locked.
                        it.buildLayerRecord(restoreSelectedState = false, clipRect = asset.binding.cutoutView.clipRect)
                            .also { it.showBorder = false }
                            .also { record ->
                                record.isLocked = it.layer.layerType == "cutout"
                            }
                    }.toMutableList(),
                    tag = article.path,
                ),
                article.index,
                requestId,
            )
        }
    }

    override fun onCancel() {
        val data = task
        // Status -1 and above triggers a retry. Lower statuses are ignored.
        if (data.status >= -1) {
            host.listener.onRetry(data, requestId)
        }
    }

    override fun onClose() {
        val data = task
        // Uses the same threshold as onCancel. The item is removed by its path, not by its index.
        if (data.status >= -1) {
            host.removeItem(data.path)
        }
    }
}
