/*
 * Handles a tap on one color swatch: type 3 colors go straight to the adapter's callback, while
 * other types move the adapter's single selection and redraw the old and new rows before the
 * callback runs.
 */
package cutout.ui

import android.view.View
import app.cutout4.ColorInfo

class ColorClickListener(
    private val data: ColorInfo,
    private val adapter: ColorAdapter,
    private val holder: ColorAdapter.ColorViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val onItemClick = adapter.onItemClick
        val colorType = data.colorType
        if (colorType == 3) {
            onItemClick(holder.binding.root, data.color, colorType)
            return
        }
        // Tapping the already selected row does nothing, except for type 1, which toggles.
        if (adapter.selectedPosition == position && colorType != 1) {
            return
        }

        val oldPosition = adapter.selectedPosition
        // Type 1 clears the selection to -1 unless the adapter shows borders.
        adapter.selectedPosition =
            if (colorType != 1 || adapter.isShowBorder) position else -1

        adapter.notifyItemChanged(oldPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)

        onItemClick(holder.binding.root, data.color, colorType)
    }
}
