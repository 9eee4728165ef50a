/*
 * Callbacks for a batch enhance item moved to, or removed at, a position.
 */
package app.cutout.listener

import app.cutout4.BatchEnhanceItem

interface ItemActionListener {
    fun onItemMoved(item: BatchEnhanceItem, position: Int)
    fun onItemRemoved(item: BatchEnhanceItem, position: Int)
}
