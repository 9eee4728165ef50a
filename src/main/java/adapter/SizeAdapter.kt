/*
 * Lists CutSize entries, showing each one's name and, for most types, a line with its pixel size
 * and description. Callers fill the public sizes list directly. Clicks are handed to a
 * SizeItemClickListener built with this adapter and the size.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.IdPhotoSizeSelectAction
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutItemIdphotoSizeBinding

class SizeAdapter(val onSizeSelected: IdPhotoSizeSelectAction) :
    RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {

    /**
     * Callers change this list directly and must notify the adapter themselves, because nothing
     * here does it.
     */
    val sizes = mutableListOf<CutSize>()

    override fun getItemCount() = sizes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        return SizeViewHolder(
            CutoutItemIdphotoSizeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        val cutSize = sizes[position]
        val binding = holder.binding

        binding.nameTv.text = cutSize.name
        // Type 3 hides the size line. Any other type shows text such as "295x413px | desc".
        if (cutSize.type == 3) {
            binding.sizeTv.setVisibleOnMainThread(false)
        } else {
            binding.sizeTv.setVisibleOnMainThread(true)
            binding.sizeTv.text = "${cutSize.width}x${cutSize.height}px | ${cutSize.desc}"
        }

        binding.root.setOnClickListener(SizeItemClickListener(this, cutSize))
    }

    inner class SizeViewHolder(val binding: CutoutItemIdphotoSizeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
