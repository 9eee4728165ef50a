/*
 * Shows a list of cutout layers in a RecyclerView, with a background row always present after
 * setLayers. setLayers copies the caller's list, adds a placeholder background layer if none is
 * present, and then redraws every row. Each bound row hands its layer to the preview view, hides
 * the drag handle for the background, and shows either a type label or a replace prompt. Row
 * clicks go to a LayerClickListener built from this adapter and that row's layer.
 */
package cutout.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.anim.visible
import app.cutout.callbacks.LayerClickCallback
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutItemLayersBinding

class LayersAdapter(@JvmField val callback : LayerClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val layers = ArrayList<CutoutLayer>()

    /**
     * Returns false for an index outside the list, so both -1 and layers.size give false rather
     * than throwing.
     */
    fun isBackgroundAt(index: Int): Boolean {
        return index in layers.indices && layers[index].layerType == "background"
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLayers(list: List<CutoutLayer>) {
        // Copies the caller's list into this adapter's own list, so later edits to the caller's
        // list do not show until setLayers is called again.
        layers.clear()
        layers.addAll(list)

        // Append a placeholder background layer when the list has none
        if (list.none { it.layerType == "background" }) {
            // The placeholder's width and height come from this 1x1 bitmap, so both are 1. Its
            // colour masks 0L, so the formatted value is "#00000000".
            var whiteBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val bgLayer = CutoutLayer(
                layerId = "bg_layer_id",
                layerType = "background",
                layerBitmap = whiteBitmap,
                name = "Background",
                layerWidth = whiteBitmap.width,
                layerHeight = whiteBitmap.height,
                layerColor = String.format("#%08X", (0xFFFFFFFFL and 0L)),
            )
            layers.add(bgLayer)
        }

        // Every row is refreshed because the whole list, and possibly the added background row,
        // has been replaced.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a LayerHolder.
        val viewHolder = holder as LayerHolder
        val layer = layers[position]

        viewHolder.binding.run {
            previewView.layer = layer
            // A recycled row may still show a previous layer, so the preview is redrawn after its
            // layer is swapped.
            previewView.invalidate()

            // Only non-background rows show the drag handle. The scale is reset on every bind so
            // each row starts at normal size, whatever a recycled view held.
            dragIcon.visible(layer.layerType != "background")
            dragIcon.scaleX = 1.0f
            dragIcon.scaleY = 1.0f

            val context = root.context

            // "cutout" and "image" share one label, and any other type gets an empty label.
            val layerTypeText = when (layer.layerType) {
                "background" -> context.getString(R.string.key_background)
                "watermark" -> context.getString(R.string.key_watermark)
                "text" -> context.getString(R.string.key_text)
                "cutout" -> context.getString(R.string.key_image)
                "image" -> context.getString(R.string.key_image)
                else -> ""
            }

            // Template layers show the replace prompt in place of their type label.
            textTv.text = if(layer.isTemplateLayer) {
                context.getString(R.string.key_click_replace_image)
            } else {
                layerTypeText
            }

            root.setOnClickListener(LayerClickListener(this@LayersAdapter, layer))

        }
    }

    override fun getItemCount()= layers.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutItemLayersBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LayerHolder(binding)
    }

    inner class LayerHolder(val binding: CutoutItemLayersBinding) : RecyclerView.ViewHolder(binding.root)

}
