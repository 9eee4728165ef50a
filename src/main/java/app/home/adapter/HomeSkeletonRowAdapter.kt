/*
 * Shows a loading placeholder of rowCount rows, each with its own inner list of skeleton cells.
 * Rows carry no data, so bind shapes each one by position: it rounds the first row's top corners,
 * spaces the last row, and fills the inner list with skeletonCount cells.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.melvovan.drararix.module.main.databinding.ItemHomeSkeletonBinding
import app.providers.setCornerBackground
import base.BaseBindingAdapter

class HomeSkeletonRowAdapter(
    rowCount: Int = 5
) : BaseBindingAdapter<Any, ItemHomeSkeletonBinding>(HomeSkeletonRowInflater) {
    private val skeletonCount: Int = 8

    init {
        // The requested number of placeholder rows exist as soon as the adapter is built, before any data arrives.
        repeat(rowCount) {
            items.add(Any())
        }
    }

    override fun initView(binding: ItemHomeSkeletonBinding) {
        binding.skeletonRecycler.isNestedScrollingEnabled = false
    }

    override fun bind(binding: ItemHomeSkeletonBinding, item: Any, position: Int) {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Both branches set the margin, so a reused view drops the last-row gap. At density 2,
            // 16 * 2 + 0.5 = 32.5 truncates to 32px.
            bottomMargin = if (position == items.size - 1) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                0
            }
        }
        binding.root.setCornerBackground(
            topLeftRadius = if (position == 0) Resources.getSystem().displayMetrics.density * 24 + 0.5f else 0f,
            topRightRadius = if (position == 0) Resources.getSystem().displayMetrics.density * 24 + 0.5f else 0f
        )
        // Each bind builds a fresh inner adapter holding the values 0 to 7.
        val skeletonItemAdapter = HomeSkeletonAdapter(HomeSkeletonInflater)
        repeat(skeletonCount) {
            skeletonItemAdapter.items.add(it)
        }
        binding.skeletonRecycler.adapter = skeletonItemAdapter
    }
}
