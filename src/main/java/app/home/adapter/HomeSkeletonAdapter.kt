/*
 * Lays out placeholder skeleton rows; each Int item only counts a row, since bind reads the
 * position alone and sets margins of 16dp at the list ends and 6dp between items.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseBindingAdapter
import com.melvovan.drararix.module.main.databinding.ItemSubHomeSkeletonBinding

class HomeSkeletonAdapter(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemSubHomeSkeletonBinding
) : BaseBindingAdapter<Int, ItemSubHomeSkeletonBinding>(inflater) {

    override fun bind(binding: ItemSubHomeSkeletonBinding, data: Int, position: Int) {
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // At density 3, 16dp gives 48.5 → 48px and 6dp gives 18.5 → 18px; a single item gets 16dp
        // on both sides.
        val marginStart = if (position == 0) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
        }

        params.marginStart = marginStart

        val marginEnd = if (position == items.size - 1) {
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        } else {
            (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
        }

        params.marginEnd = marginEnd
        binding.root.layoutParams = params
    }

}
