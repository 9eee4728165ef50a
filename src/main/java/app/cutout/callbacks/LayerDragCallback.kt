/*
 * Drives drag-to-reorder in the layer list and mirrors each move into the transform view's drawing
 * order. Background rows can neither be picked up nor used as drop targets. Each accepted move
 * swaps the adapter layers, notifies the move, logs an event, moves the matching drawer in the
 * transform view and marks the record uncommitted. No swipe flags are given, so rows cannot be
 * swiped away.
 */
package app.cutout.callbacks

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView
import app.analytics.EventTracker
import java.util.Collections

class LayerDragCallback(private val activity: CutoutActivity) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Zero flags mean a background row cannot be picked up at all.
        return if (activity.layersAdapter.isBackgroundAt(viewHolder.bindingAdapterPosition)) {
            0
        } else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // Returning false leaves both lists unchanged when the target is a background row.
        if (activity.layersAdapter.isBackgroundAt(toPosition)) {
            return false
        }
        val layerAdapter = activity.layersAdapter
        Collections.swap(layerAdapter.layers, fromPosition, toPosition)
        layerAdapter.notifyItemMoved(fromPosition, toPosition)

        EventTracker.getInstance().trackEvent("drag_LayerPage_Layer")

        // These ids are read after the swap, so fromId is the target's layer and toId is the
        // dragged one. Example: list [A,B] with A dragged onto B becomes [B,A], so fromId=B and
        // toId=A. In transform layers [A,B], B is removed from index 1 and inserted at 0, which
        // gives [B,A].
        val fromId =
            activity.layersAdapter.layers.getOrNull(fromPosition)?.layerId
        val toId = activity.layersAdapter.layers.getOrNull(toPosition)?.layerId

        if (!fromId.isNullOrEmpty() && !toId.isNullOrEmpty()) {
            val transformView = activity.binding.transformView

            // Keep the drawing order of the transform view in step with the list
            val fromIndex = transformView.layers.indexOfFirst { it.layer.layerId == fromId }
            val toIndex = transformView.layers.indexOfFirst { it.layer.layerId == toId }

            // If either id is missing from the transform view, only the list moves, but
            // isCommitRecord is still cleared.
            if (fromIndex in 0..transformView.layers.lastIndex && toIndex in 0..transformView.layers.lastIndex) {
                // removeAt followed by add shifts the drawer to toIndex. The view is then redrawn
                // and syncLayerRecord is called with the new order.
                val layerDrawer = transformView.layers.removeAt(fromIndex)
                transformView.layers.add(toIndex, layerDrawer)
                transformView.invalidate()
                transformView.syncLayerRecord()
            }
            activity.isCommitRecord = false
        }

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Resets the row to the idle look once the drag ends, with the same styling as the idle
        // branch below.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
        viewHolder.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView).applyDrag =
            false
        viewHolder.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView)
            .invalidate()
        viewHolder.itemView.findViewById<TextView>(R.id.textTv)
            .setTextColor(
                ContextCompat.getColor(
                    activity.applicationContext,
                    BaseR.color.color8C8B99
                )
            )
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        viewHolder?.let {
            // When the drag ends, ItemTouchHelper passes a null holder with the idle state, so the
            // reset usually comes from clearView.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                it.itemView.setBackgroundColor(Color.TRANSPARENT)
                it.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView)
                    .applyDrag = false
                it.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView)
                    .invalidate()
                it.itemView.findViewById<TextView>(R.id.textTv)
                    .setTextColor(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            BaseR.color.color8C8B99
                        )
                    )
            } else {
                // Any active state, which here means dragging, highlights the row and sets
                // applyDrag on its preview.
                it.itemView.setBackgroundResource(BaseR.drawable.shape_layer_selected)
                it.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView)
                    .applyDrag = true
                it.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView)
                    .invalidate()
                it.itemView.findViewById<TextView>(R.id.textTv)
                    .setTextColor(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            BaseR.color.color2D2D33
                        )
                    )
            }
        }
    }

}
