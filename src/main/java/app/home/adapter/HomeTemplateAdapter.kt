/*
 * Shows one row per HomeTemplate: a title, a nested list of its sub-items, and a button. Each bind
 * builds a new sub-adapter whose clicks go through TemplateActionInvoker back to this adapter's
 * two callbacks, so sub-item and whole-template actions reach the screen through the listeners
 * passed in here.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import home.TemplateClickCallback
import home.SubTemplateClickCallback
import template.HomeTemplate
import template.TemplateSubItem
import com.melvovan.drararix.module.main.databinding.ItemHomeSubTemplateBinding
import com.melvovan.drararix.module.main.databinding.ItemHomeTemplateBinding
import base.BaseBindingAdapter

// Converts dp to pixels, rounded to the nearest pixel.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

class HomeTemplateAdapter(
    var expandable: Boolean,
    val subTemplateListener: SubTemplateClickCallback,
    @JvmField val templateListener: TemplateClickCallback
) : BaseBindingAdapter<HomeTemplate, ItemHomeTemplateBinding>(HomeTemplateInflater) {
    override fun bind(binding: ItemHomeTemplateBinding, item: HomeTemplate, position: Int) {
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last row gets a 16dp bottom margin. Other rows are set back to 0, because a
        // recycled view may still carry the margin from an earlier bind.
        marginLayoutParams.bottomMargin = 16.dp
            .takeIf { position == items.size - 1 } ?: 0
        binding.root.layoutParams = marginLayoutParams

        binding.titleTv.text = item.title()


        binding.recyclerView.let {
            val adapter: BaseBindingAdapter<TemplateSubItem, ItemHomeSubTemplateBinding> =
                HomeSubTemplateAdapterDelegate(
                    0,
                    item.showVip(),
                    TemplateActionInvoker(this, item)
                )
            adapter.submitList(item.subItems())
            it.adapter = adapter
        }

        binding.moreErrorIv.setOnClickListener(
            ItemActionClickListener(this, item)
        )
    }

    override fun initView(binding: ItemHomeTemplateBinding) {
        // The nested list takes no part in nested scrolling and keeps up to 8 off-screen sub-item
        // views cached for reuse.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setItemViewCacheSize(8)
    }
}
