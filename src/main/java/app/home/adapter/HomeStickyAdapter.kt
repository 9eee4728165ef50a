/*
 * Wraps a HomeTemplateAdapter behind one extra header row at position 0, so the list shows a
 * header followed by every template in items. The header holds tool shortcuts and a paged banner.
 * Template rows are created and bound by the wrapped adapter, with the position shifted down by
 * one. Callers set the state a header rebind must restore, namely the banner adapter, current page
 * and forced pager height, in mutable fields, and pageChangeCallback is built with this adapter.
 * After each header bind, enhanceListener receives the pager's laid-out height.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.file.ScreenUtils
import app.providers.setCornerBackground
import app.providers.setRippleForeground
import base.BaseBindingAdapter
import com.melvovan.drararix.module.main.databinding.ItemHomeStickyHeaderBinding
import com.melvovan.drararix.module.main.databinding.ItemHomeTemplateBinding
import template.HomeTemplate
import unnamed.DimensionUtils

// Converts a dp value to pixels, truncated to an integer.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

// Converts a dp value to pixels as a float.
private val Int.dpF: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f

@Suppress("DEPRECATION")
class HomeStickyAdapter(
    private val homeTemplateAdapter: HomeTemplateAdapter,
    private val torteTroListener: View.OnClickListener,
    private val templateListener: View.OnClickListener,
    private val moreToolsListener: View.OnClickListener,
    private val enhanceListener: (Int) -> Unit,
    @JvmField val pageListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var bannerAdapter: HomeMenuPagerAdapter? = null
    /**
     * The page restored on every header bind.
     */
    @JvmField var currentPage = 0

    /**
     * Zero or negative lets the pager wrap its content; a positive value is used as its height in
     * pixels.
     */
    var viewPagerHeight = 0

    var items: List<HomeTemplate> = emptyList()

    private val pageChangeCallback = PageSelectListener(this)

    override fun getItemCount(): Int {
        // One more than items to make room for the header, so an empty items list still shows the
        // header.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding =
                ItemHomeStickyHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            StickyHeaderViewHolder(binding)
        } else {
            // Every template row is created with the view type of the wrapped adapter's first
            // item, whatever position is being created.
            homeTemplateAdapter.onCreateViewHolder(parent, homeTemplateAdapter.getItemViewType(0))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val binding = (holder as StickyHeaderViewHolder).binding

            val screenWidth = ScreenUtils.screenWidth()
            val itemWidth = DimensionUtils.calculateItemWidth(16.dp, 2, screenWidth)
            // Two tool tiles share one column width minus a 12dp gap. For example, with itemWidth
            // 500 px at density 2, 12.dp is 24, so each tile is (500 - 24) / 2 = 238 px.
            val subWidth = (itemWidth - 12.dp) / 2

            binding.torteTroLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                width = subWidth
            }
            binding.enhanceLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                width = subWidth
            }

            binding.torteTroLayout.setRippleForeground(16.dpF)
            binding.enhanceLayout.setRippleForeground(16.dpF)
            binding.moreToolsIv.setRippleForeground(16.dpF)

            binding.scrollableMenuLayout.setCornerBackground(
                0f,
                24.dpF,
                24.dpF
            )

            binding.torteTroLayout.setOnClickListener(torteTroListener)
            binding.enhanceLayout.setOnClickListener(templateListener)
            binding.moreToolsIv.setOnClickListener(moreToolsListener)

            // With no banner adapter, the pager and indicator are left as the recycled view had
            // them.
            bannerAdapter?.let {
                binding.viewPager.adapter = it
                binding.indicator.setupWithViewPager(binding.viewPager)
            }

            // Unregistering first stops repeated binds from registering the callback twice.
            // Restoring currentPage before registering again keeps that jump from reaching
            // pageChangeCallback.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            binding.viewPager.setCurrentItem(currentPage, false)
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

            val layoutParams = binding.viewPager.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

            layoutParams.height = if (viewPagerHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else viewPagerHeight
            binding.viewPager.layoutParams = layoutParams

            // Posted so the height is read after the pager's layout pass, once the new height or
            // WRAP_CONTENT has been applied.
            binding.viewPager.post {
                enhanceListener.invoke(binding.viewPager.height)
            }
        } else if (position - 1 < items.size) {
            // Positions past the header map to items index position - 1. Positions beyond items
            // are skipped instead of being passed on.
            homeTemplateAdapter.onBindViewHolder(
                holder as BaseBindingAdapter.Holder<ItemHomeTemplateBinding>,
                position - 1
            )
        }
    }

    private inner class StickyHeaderViewHolder(val binding: ItemHomeStickyHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
