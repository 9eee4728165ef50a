/*
 * Applies one new background bitmap to every batch item, clears each item's color and preview and
 * the adapter's selection, then rebinds the whole list.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class BatchResetCallback(private val activity: LorroVexActivity) : (Any) -> Unit {
    override fun invoke(bg: Any) {
        val bitmap = bg as Bitmap
        activity.tempBitmap = bitmap
        // The same Int.MIN_VALUE value is written to the activity color, each item color and the
        // selected position.
        activity.bgColor = Int.MIN_VALUE

        val adapter = activity.adapter
        adapter.isSuccess = false
        for (item in adapter.items) {
            // Items with a state above zero drop back to state 1; a state of zero or below is left
            // unchanged.
            if (item.state > 0) {
                item.state = 1
            }
            item.bgColor = Int.MIN_VALUE
            item.bgBitmap = bitmap
            item.previewBitmap = null
        }
        adapter.selectedPosition = Int.MIN_VALUE
        adapter.notifyDataSetChanged()
    }
}
