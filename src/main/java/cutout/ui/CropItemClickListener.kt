package cutout.ui

import android.view.View

/**
 * A tap on a crop mode row: the mode is reported on every tap, repeats included, and then the
 * selection moves to the row.
 */
class CropItemClickListener(
    private val cropAdapter: CropAdapter,
    private val cropItem: CropItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        cropAdapter.listener.invoke(cropItem.cropMode)
        val previous = cropAdapter.selectedIndex
        cropAdapter.selectedIndex = position
        cropAdapter.notifyItemChanged(previous)
        cropAdapter.notifyItemChanged(cropAdapter.selectedIndex)
    }
}
