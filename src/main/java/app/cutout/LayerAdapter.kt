/*
 * Shows a list of CutoutLayer rows in a RecyclerView, each with a preview, a localized type label
 * and a drag icon. setLayers replaces the backing list and guarantees a background entry,
 * appending a 1x1 placeholder when the input has none, then rebinds everything. onBindViewHolder
 * reads that same list by position, and isBackgroundLayer answers for a position with a bounds
 * check. Each row's click goes to a LayerClickListener built from this adapter and the layer bound
 * to that row.
 */
package app.cutout

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.billing.DispatchLambda
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutItemLayersBinding

class LayerAdapter(
    val listener: DispatchLambda
) : RecyclerView.Adapter<ViewHolder>() {
    
    /**
     * Owned copy of the layers: setLayers clears and refills it, so later structural changes to
     * the caller's list do not show up here until setLayers is called again.
     */
    private val layers = java.util.ArrayList<CutoutLayer>()
    
    // 检查指定位置的图层是否为背景
    fun isBackgroundLayer(position: Int): Boolean {
        // Out-of-range positions, such as -1 or layers.size, answer false instead of throwing.
        return if (position >= 0 && position < layers.size) {
            layers[position].layerType == "background"
        } else {
            false
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setLayers(layerList: List<CutoutLayer>) {
        layers.clear()
        layers.addAll(layerList)
        
        // 确保背景层始终存在
        val bgLayer = layerList.firstOrNull { it.layerType == "background" }
        // If several background layers are passed, none is added. If none is passed, the
        // placeholder goes last, so with 3 input layers it lands at index 3.
        if (bgLayer == null) {
            val emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            // Masking 0 with 0xFFFFFFFF leaves 0, so the placeholder's backgroundColor is the
            // string "#00000000".
            val newBgLayer = CutoutLayer(
                id = "bg_layer_id",
                layerType = "background",
                bitmap = emptyBitmap,
                layerName = "Background",
                width = emptyBitmap.width,
                height = emptyBitmap.height,
                backgroundColor = "#%08X".format(0xFFFFFFFF and 0L.toInt().toLong())
            )
            layers.add(newBgLayer)
        }
        
        // A full rebind is used because the list may have changed in size and order all at once.
        notifyDataSetChanged()
    }
    
    override fun getItemCount(): Int = layers.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CutoutItemLayersBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LayerViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as LayerViewHolder
        val layer = layers[position]
        
        viewHolder.binding.apply {
            // invalidate forces the preview to redraw with the layer just assigned, even when a
            // recycled view is reused.
            previewView.cutoutLayer = layer
            previewView.invalidate()
            
            // 背景层不显示拖拽图标
            dragIcon.setVisibleOnMainThread(layer.layerType != "background")
            
            // 重置拖拽图标状态
            dragIcon.scaleX = 1f
            // A recycled holder keeps whatever scale its icon had, so both axes go back to 1 on
            // every bind.
            dragIcon.scaleY = 1f
            
            // 设置图层名称
            val context = root.context
            // "cutout" and "image" share the same label, and any unknown type gets an empty name.
            val layerName = when(layer.layerType) {
                "cutout" -> context.getString(R.string.key_image)
                "background" -> context.getString(R.string.key_background)
                "watermark" -> context.getString(R.string.key_watermark)
                "text" -> context.getString(R.string.key_text)
                "image" -> context.getString(R.string.key_image)
                else -> ""
            }
            
            // 特殊处理模板图层名称
            textTv.text = if (layer.isTemplateLayer) {
                // Template layers show a replace-image prompt in place of their type label.
                context.getString(R.string.key_click_replace_image)
            } else {
                layerName
            }
            
            // 设置点击监听器
            root.setOnClickListener(LayerClickListener(this@LayerAdapter, layer))
        }
    }
    
    inner class LayerViewHolder(val binding: CutoutItemLayersBinding) : ViewHolder(binding.root)
}
