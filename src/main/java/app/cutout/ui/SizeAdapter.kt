/*
 * Lists cut sizes from a list that callers fill through getSizes. Each row shows the name and,
 * except for type 3, a dimension line. A tap hands that size to the listener.
 */
package app.cutout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutItemIdphotoSizeBinding
import cutout.ui.callbacks.CutSizeSelector

class SizeAdapter(private val listener: CutSizeSelector) : RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {
    private val sizes = ArrayList<CutSize>()

    override fun getItemCount(): Int = sizes.size

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val size = sizes[position]
        val binding = holder.binding
        
        binding.nameTv.text = size.name
        // Sizes of type 3 show no dimension line
        if (size.type == 3) {
            ViewUtils.setVisible(binding.sizeTv, false)
        } else {
            ViewUtils.setVisible(binding.sizeTv, true)
            // Example: width 300, height 400 and desc "A" give "300x400px | A".
            val sizeInfo = "${size.width}x${size.height}px | ${size.desc}"
            binding.sizeTv.text = sizeInfo
        }
        
        // A new listener is set on every bind, so a recycled row reports the size it currently
        // shows.
        binding.root.setOnClickListener {
            listener.onSizeClick(size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val binding = CutoutItemIdphotoSizeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SizeViewHolder(binding)
    }

    /**
     * Returns the backing list itself, and nothing here notifies the adapter after callers change
     * it.
     */
    fun getSizes(): ArrayList<CutSize> = sizes

    inner class SizeViewHolder(val binding: CutoutItemIdphotoSizeBinding) : RecyclerView.ViewHolder(binding.root)
}
