/*
 * Lays out placeholder cells for a category row while real data loads. bind only adjusts
 * horizontal margins, so the row has wide outer edges and narrow gaps between cells.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import base.BaseBindingAdapter
import com.melvovan.drararix.module.main.databinding.ItemTemplateCategorySkeletonBinding

// Converts dp to pixels, rounded to the nearest pixel.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

class CategorySkeletonAdapter(
    inflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemTemplateCategorySkeletonBinding>
) : BaseBindingAdapter<Any, ItemTemplateCategorySkeletonBinding>(inflater) {
    override fun bind(binding: ItemTemplateCategorySkeletonBinding, item: Any, position: Int) {
        binding as ItemTemplateCategorySkeletonBinding
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first cell gets 16dp at the start and the others 4dp. At density 2 that is 32px
        // against 8px, and a one-item list gets 16dp on both sides.
        marginLayoutParams.marginStart = 16.dp.takeIf { position == 0 } ?: 4.dp
        marginLayoutParams.marginEnd = 16.dp.takeIf { position == items.size - 1 } ?: 4.dp
        binding.root.layoutParams = marginLayoutParams
    }
}
