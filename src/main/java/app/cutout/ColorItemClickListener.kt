/*
 * Handles a tap on one colour swatch. colorType 3 only reports the tap. Any other type moves the
 * adapter's selection, refreshes the old and new rows, and then reports the tap.
 */
package app.cutout

import android.view.View
import app.cutout.model.ColorInfo

class ColorItemClickListener(
    private val item: ColorInfo, private val adapter: BgColorAdapter,
    private val holder: BgColorAdapter.ColorViewHolder, private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val onColorSelected = adapter.onColorSelected
        val colorType = item.colorType
        // colorType 3 leaves selectedIndex unchanged.
        if (colorType == 3) {
            onColorSelected(holder.binding.root, item.color, colorType)
            return
        }
        val selectedIndex = adapter.selectedIndex
        // Tapping the already selected row does nothing, except for colorType 1.
        if (selectedIndex == position && colorType != 1) {
            return
        }
        // colorType 1 clears the selection unless the adapter is enabled.
        adapter.selectedIndex = if (colorType == 1 && !adapter.enabled) -1 else position
        adapter.notifyItemChanged(selectedIndex)
        adapter.notifyItemChanged(adapter.selectedIndex)
        onColorSelected(holder.binding.root, item.color, colorType)
    }
}
