/*
 * Handles dialog results for one LorroVexItem at a fixed adapter position. Confirm acts only when
 * the item's state is 1. It snapshots the row's cutout view into a TransformRecord and passes it,
 * with the item's original cut size and the position, to the adapter listener. Cancel reselects
 * the item and close removes it, and both do nothing when the state is below -1.
 */
package cutout.ui

import android.graphics.RectF
import app.cutout.support.DialogCallback
import app.cutout4.LorroVexItem
import app.cutout4.LayerRecord
import app.cutout4.TransformRecord

class LorroVexCallback(
    val item: LorroVexItem,
    val adapter: LorroVexAdapter,
    val position: Int,
    val holder: LorroVexAdapter.BatchViewHolder,
)  : DialogCallback {

    override fun onConfirm() {
        if(item.currentState == 1) {
            adapter.listener.onCropModeChanged(holder.binding.cutoutView.let { cutoutView ->

                val rawRect = cutoutView.contentRect
                // Each layer view becomes a record with its border hidden. Only layers of type
                // "cutout" are marked locked.
                val records = ArrayList<LayerRecord>()
                cutoutView.layerViews.forEach { view ->
                    records.add(view.toLayerRecord(false, rawRect).also { rr ->
                        rr.showBorder = false
                        rr.isLocked = view.layer.layerType == "cutout"
                    })
                }

                // RectF(rawRect) builds a separate rect for the record, and the item's uniqueId
                // goes in as extra.
                return@let TransformRecord(cutoutView.cutSize.copy(), RectF(rawRect), 0, records, extra = item.uniqueId)
            }, item.originalCutSize, position)
        }
    }

    override fun onCancel() {
        if(item.currentState < -1) return
        adapter.listener.onItemSelected(item, position)
    }

    override fun onClose() {
        if (item.currentState < -1) return
        adapter.removeItem(item.uniqueId)
    }
}
