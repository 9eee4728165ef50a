/*
 * Loads each String item into a row with Glide. Only the first row has no start margin. Every row
 * gets a TextClickListener made from this binder and its string.
 */
package app.main.designer

import adapter.BaseBindingAdapter
import android.content.res.Resources
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.main.databinding.ItemBrabeToReferenceImageBinding

class ReferenceImageBinder(val listener: SelectRatioAction) :
    BaseBindingAdapter(ReferenceImageBindingInflater.INFLATER) {
    override fun bind(binding: ViewDataBinding, item: Any, position: Int) {
        binding as ItemBrabeToReferenceImageBinding
        item as String
        // 4dp in pixels
        val costomMargin = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        // At density 2 the other rows get 2*4+0.5 = 8.5, truncated to 8 px.
        val startMargin = if (position == 0) 0 else costomMargin
        val root = binding.root
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = startMargin
        root.layoutParams = params

        Glide.with(binding.sourceImage).load(item).into(binding.sourceImage)
        binding.root.setOnClickListener(TextClickListener(this, item))
    }
}
