/*
 * Applies a saved ratio choice after the dialog's views are posted. An index of -1 checks the
 * best-ratio toggle and clears the adapter selection. Any other value unchecks the toggle and
 * selects the first adapter item whose index field equals it, then reports that item through
 * onRatioSelected. Nothing happens if the binding is inactive or no item matches.
 */
package app.alvarel

import app.cutout.adapter.PaintingRatioAdapter
import app.cutout.adapter.PaintingRatioData

class RestoreRatioSelection(val fragment: TaltaLixConfigDialog, val index: Int) : Runnable {
    override fun run() {
        val dialog = fragment
        val adapterLazy = dialog.sizeAdapter
        if (dialog.isBindingActive()) {
            val ratioIndex = index
            if (ratioIndex == -1) {
                dialog.binding!!.bestRatioTv.isChecked = true
                val value = adapterLazy.value as PaintingRatioAdapter
                value.selectedIndex = -1
                value.notifyDataSetChanged()
                return
            }
            val bestRatioTv = dialog.binding!!.bestRatioTv
            // matchIndex counts the items passed before the match. For items with indices 3, 5 and
            // 7 and ratioIndex 5, it stops at 1. Running off the end sets it to -1.
            var matchIndex = 0
            bestRatioTv.isChecked = false
            val value = adapterLazy.value as PaintingRatioAdapter
            val items = value.items
            val size = items.size
            var position = 0
            while (true) {
                if (position >= size) {
                    matchIndex = -1
                    break
                }
                val item = items[position]
                position++
                if ((item as PaintingRatioData).index == ratioIndex) {
                    break
                }
                matchIndex++
            }
            if (matchIndex != -1) {
                val previousIndex = value.selectedIndex
                value.selectedIndex = matchIndex
                // Both the old and the new positions are refreshed, so the previous highlight
                // clears.
                value.notifyItemChanged(previousIndex)
                value.notifyItemChanged(value.selectedIndex)
                value.onRatioSelected.invoke(items[value.selectedIndex])
            }
            return
        }
    }
}
