/*
 * Routes a tap on one size row: sizes of type 3 go straight to the adapter's listener, while other
 * sizes first become the adapter's single selection.
 */
package cutout.ui

import android.view.View
import com.melvovan.drararix.module.cutout.data.CutSize

class CutSizeClickListener(private val cutSize: CutSize, private val adapter: CutSizeAdapter, private val holder: CutSizeAdapter.SizeViewHolder, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val listener = adapter.listener
        if (cutSize.type == 3) {
            listener.bindSizeLabel(holder.binding.root, cutSize)
        } else {
            // Tapping the row that is already selected does nothing; lastIndex is saved first so
            // the old row can be redrawn unselected.
            if (position != adapter.selectedIndex) {
                val lastIndex = adapter.selectedIndex
                adapter.selectedIndex = position
                adapter.notifyItemChanged(lastIndex)
                adapter.notifyItemChanged(adapter.selectedIndex)
                listener.bindSizeLabel(holder.binding.root, cutSize)
            }
        }
    }
}
