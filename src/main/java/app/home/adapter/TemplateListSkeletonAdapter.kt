/*
 * Shows 16 placeholder cards, two per row, while the template list loads. Every cell gets the same
 * size, and only the first row gets extra top spacing.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.file.ScreenUtils
import base.BaseBindingAdapter
import com.melvovan.drararix.module.main.databinding.ItemTemplateListSkeletonBinding

// Converts dp to pixels, rounded to the nearest pixel.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

class TemplateListSkeletonAdapter() :
    BaseBindingAdapter<Any, ItemTemplateListSkeletonBinding>(TemplateListSkeletonInflater) {

    // Half the screen width left after three 16dp gaps. At 1080px and density 3 that is (1080 -
    // 144) / 2 = 468px, computed once per adapter.
    private val itemWidth: Int =
        (ScreenUtils.screenWidth() - 16.dp * 3) / 2

    init {
        val list = ArrayList<Any>()
        repeat(16) {
            list.add(Any())
        }
        submitList(list)
    }

    override fun bind(binding: ItemTemplateListSkeletonBinding, item: Any, position: Int) {
        binding as ItemTemplateListSkeletonBinding

        // Positions 0 and 1 form the top row.
        val isTopLine = (position / 2) == 0
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.width = itemWidth
        // Cards are 1.2 times as tall as they are wide, truncated, so 561px in that example.
        marginLayoutParams.height =
            (itemWidth * 1.2f).toInt()
        marginLayoutParams.marginStart = 8.dp
        marginLayoutParams.marginEnd = 8.dp
        marginLayoutParams.topMargin =
            10.dp.takeIf { isTopLine } ?: 0
        marginLayoutParams.bottomMargin = 16.dp
        binding.root.layoutParams = marginLayoutParams
    }
}
