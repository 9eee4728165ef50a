package ui.crop

import android.view.View
import app.cutout4.BatchModifySizeData

/**
 * A tap on a loaded picture opens it at its chosen size and crop mode, to move the part that is
 * kept; pictures still loading or that failed do nothing.
 */
class ItemClickListener(
    private val item: BatchModifySizeData,
    private val adapter: PritaRenAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.currentState <= 0) return
        adapter.listener.invoke(item.uuid, item.imageUri, item.cutSize, adapter.mode)
    }
}
