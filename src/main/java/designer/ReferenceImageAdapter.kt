package designer

import android.view.ViewGroup
import app.core.ui.BindingListAdapter
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.main.databinding.ItemBrabeToReferenceImageBinding

/**
 * Each item is a string that Glide loads as an image; tapping it hands that same string to
 * listener.
 */
class ReferenceImageAdapter(val listener: TextSubmitHandler) :
    BindingListAdapter<ItemBrabeToReferenceImageBinding, String>(ReferenceImageInflater) {
    override fun bindItem(binding: ItemBrabeToReferenceImageBinding, data: String, position: Int) {
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first item sits flush, and later items get a 4dp gap.
        layoutParams.marginStart = if (position == 0) 0 else 4.dpToPx<Int>()
        binding.root.layoutParams = layoutParams
        Glide.with(binding.sourceImage)
            .load(data)
            .into(binding.sourceImage)
        binding.root.setOnClickListener {
            listener.invoke(data)
        }
    }
}
