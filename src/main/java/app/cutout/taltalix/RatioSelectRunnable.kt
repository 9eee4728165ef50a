/*
 * Puts the fragment's stored ratio choice into the ratio list. It is posted from setupViews, so it
 * runs after the adapter is attached.
 */
package app.cutout.taltalix

import ai.painting.AiPaintingRatioAdapter

class RatioSelectRunnable(
    private val fragment: TaltaLixConfigFragment,
    private val ratioIndex: Int
) : Runnable {
    override fun run() {
        val adapterLazy = fragment.sizeAdapter
        // The view may have been torn down before this posted task runs.
        if (!fragment.isBound()) return
        
        // -1 stands for best ratio, so no list item is selected.
        if (ratioIndex == -1) {
            fragment.binding!!.bestRatioTv.isChecked = true
            (adapterLazy.value as AiPaintingRatioAdapter).run {
                selectedIndex = -1
                notifyDataSetChanged()
            }
        } else {
            fragment.binding!!.bestRatioTv.isChecked = false
            val targetIndex = ratioIndex
            (adapterLazy.value as AiPaintingRatioAdapter).run {
                // Matches on each item's index field, not its position. If no item matches,
                // nothing is selected and the best-ratio option stays unchecked.
                val index = this.items.indexOfFirst { it.index == targetIndex }
                if (index != -1) {
                    val old = selectedIndex
                    selectedIndex = index
                    // Both the old and the new rows are redrawn.
                    notifyItemChanged(old)
                    notifyItemChanged(selectedIndex)
                    // The listener receives the newly selected item.
                    listener.invoke(items[selectedIndex])
                }
            }
        }
    }
}
