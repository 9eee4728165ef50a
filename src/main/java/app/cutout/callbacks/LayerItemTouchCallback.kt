/*
 * Lets the user drag layer rows up or down while the background row stays fixed. Each step swaps
 * adapter entries, then moves the matching layer view inside the transform view so both orders
 * agree, logging an event and saving a layer record. While dragging, the row is highlighted; it is
 * reset to transparent with grey text on idle and in clearView.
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
import analytics2.AnalyticsLogger
import java.util.Collections

/** Drag-to-reorder callback for the layer list of [CutoutActivity]; keeps the transform view's layer order in sync. */
class LayerItemTouchCallback(val activity: CutoutActivity) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        // Flags of 0 mean the background row can never be picked up; other rows move only
        // vertically and are never swiped.
        return if (activity.layersAdapter.isBackgroundAt(position)) {
            0
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
    }

    override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Refusing a drop onto the background keeps it in place below or above the layers.
        if (activity.layersAdapter.isBackgroundAt(toPosition)) return false

        val adapter = activity.layersAdapter
        // After the swap the dragged layer sits at toPosition and the target's layer at
        // fromPosition.
        Collections.swap(adapter.layers, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)

        AnalyticsLogger.getInstance()
        AnalyticsLogger.logEvent("drag_LayerPage_Layer")

        // Get layer ID
        val fromLayerId = activity.layersAdapter.layers.getOrNull(fromPosition)?.layerId
        // Read after the swap, so fromLayerId is the target's layer and toLayerId the dragged
        // layer.
        val toLayerId = activity.layersAdapter.layers.getOrNull(toPosition)?.layerId
        // The list has already moved, so true is returned even though the transform view stays
        // untouched.
        if (fromLayerId.isNullOrEmpty() || toLayerId.isNullOrEmpty()) return true

        // Move the matching layer view of the transform view to the index of the target layer
        val transformView = activity.binding.transformView
        val layerViews = transformView.layers
        // indexOfFirst yields -1 for no match, which the range check rejects.
        val fromIndex = layerViews.indexOfFirst { it.layer.layerId == fromLayerId }
        val toIndex = layerViews.indexOfFirst { it.layer.layerId == toLayerId }
        if (fromIndex in 0..layerViews.lastIndex && toIndex in 0..layerViews.lastIndex) {
            // With views [A,B,C], fromIndex 2 and toIndex 1: removing C gives [A,B], adding at 1
            // gives [A,C,B], the same as swapping neighbours.
            layerViews.add(toIndex, layerViews.removeAt(fromIndex))
            transformView.invalidate()
            // Runs once per accepted step, so a long drag saves several records.
            transformView.saveLayerRecord()
        }
        // Cleared whenever both ids exist, even if no layer view matched.
        activity.isPointConsumed = false
        return true
    }

    /**
     * Swipe flags are always 0, so this is never needed.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A null holder arrives when the drag ends; clearView resets that row.
        if (viewHolder == null) return

        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundResource(BaseR.drawable.shape_layer_selected)
            viewHolder.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView).apply {
                layerSelected = true
                invalidate()
            }
            viewHolder.itemView.findViewById<TextView>(R.id.textTv)
                .setTextColor(ContextCompat.getColor(activity.applicationContext, BaseR.color.color2D2D33))
        } else {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            viewHolder.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView).apply {
                layerSelected = false
                invalidate()
            }
            viewHolder.itemView.findViewById<TextView>(R.id.textTv)
                .setTextColor(ContextCompat.getColor(activity.applicationContext, BaseR.color.color8C8B99))
        }
    }

    /**
     * ItemTouchHelper calls this once the drag and its animation finish, so the row's look is
     * restored even without a non-null idle call.
     */
    override fun clearView(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(rv, viewHolder)
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
        viewHolder.itemView.findViewById<CutoutLayerPreviewView>(R.id.previewView).apply {
            layerSelected = false
            invalidate()
        }
        viewHolder.itemView.findViewById<TextView>(R.id.textTv)
            .setTextColor(ContextCompat.getColor(activity.applicationContext, BaseR.color.color8C8B99))
    }
}
