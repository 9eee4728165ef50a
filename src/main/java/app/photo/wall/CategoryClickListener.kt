/*
 * Handles a tap on a category row. A tap on the row already selected keeps its chip checked and
 * reports nothing. Any other tap moves selectedPosition, redraws the previous and new rows, then
 * passes the row view and bucket on.
 */
package app.photo.wall

import android.view.View
import album.BucketItem

class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val position: Int,
    private val holder: CategoryAdapter.CategoryViewHolder,
    private val bucket: BucketItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectedPosition == position) {
            holder.binding.chip.isChecked = true
            return
        }
        val lastSelectedPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(lastSelectedPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.listener.onBucketClick(holder.binding.root, bucket)
    }
}
