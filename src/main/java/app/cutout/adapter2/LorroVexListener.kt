/*
 * Handles dialog actions for one batch cell, holding the item and the position it had at bind
 * time: confirm forwards a finished item as moved, cancel forwards it as removed, and close
 * deletes it from the adapter's list directly.
 */
package app.cutout.adapter2

import app.cutout.support.DialogCallback
import app.cutout4.BatchEnhanceItem

class LorroVexListener(
    private val item: BatchEnhanceItem,
    private val adapter: BatchEnhanceAdapter,
    private val position: Int
) : DialogCallback {

    override fun onConfirm() {
        // State 2 marks an item whose enhancement result has arrived
        if (item.currentState == 2) {
            adapter.listener.onItemMoved(item, position)
        }
    }

    override fun onCancel() {
        if (item.currentState < -1) return
        adapter.listener.onItemRemoved(item, position)
    }

    override fun onClose() {
        if (item.currentState < -1 || position < 0 || position >= adapter.items.size) return
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Rebinds the following cells so their listeners capture the shifted positions.
        adapter.notifyItemRangeChanged(position, adapter.items.size - position)
    }
}
