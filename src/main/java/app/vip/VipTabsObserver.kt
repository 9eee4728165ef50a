/*
 * Rebuilds the purchase screen's tabs from a ProductBean. Up to four GoodsTab are collected in a
 * fixed order: personal, commercial, extend1, extend2. Their names fill the title adapter, and one
 * VipFragment per present tab fills the pager adapter, with fragment_type 0 to 3. The page change
 * callback is attached on the first non-empty update only.
 */
package app.vip

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelnemex.payment.bean.GoodsTab
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import vip.purchase.VipFragment

/** Builds NewVipActivity's tabs from a ProductBean. */
class VipTabsObserver(private val activity: NewVipActivity) : Observer<Any?> {
    /**
     * This is per observer instance, so later updates do not stack more BannerPageChangeCallbacks
     * on the pager.
     */
    private var pageCallbackRegistered = false
    override fun onChanged(value: Any?) {
        with(activity) {
            val tabInfo = value as ProductBean
            val goodsTabList = ArrayList<GoodsTab>()
            // A null tab, or one with no entries, leaves the list empty. The block below is then
            // skipped and the previous titles and pages stay.
            tabInfo.tab?.run {
                personal?.let { goodsTabList.add(it) }
                commercial?.let { goodsTabList.add(it) }
                extend1?.let { goodsTabList.add(it) }
                extend2?.let { goodsTabList.add(it) }
            }
            if (goodsTabList.isNotEmpty()) {
                binding.titleRecycler.adapter = vipTitleAdapter.value
                val titleAdapter = vipTitleAdapter.value
                titleAdapter.titles.clear()
                // A tab with a null name gets an empty title rather than being dropped, so titles
                // keep the same index as the pages.
                titleAdapter.titles.addAll(goodsTabList.map { it.name.orEmpty() })
                titleAdapter.notifyDataSetChanged()
                binding.viewPager.adapter = vipPagerAdapter.value
                val fragments = mutableListOf<Fragment>()
                // The same null checks, in the same order, build the pages, so page i matches
                // title i. For example, personal and extend1 give titles [personal, extend1] and
                // pages of type 0 and 2.
                if (tabInfo.tab?.personal != null) {
                    fragments.add(VipFragment().apply {
                        arguments = bundleOf(
                            "fragment_type" to 0
                        )
                    })
                }
                if (tabInfo.tab?.commercial != null) {
                    fragments.add(VipFragment().apply {
                        arguments = bundleOf(
                            "fragment_type" to 1
                        )
                    })
                }
                if (tabInfo.tab?.extend1 != null) {
                    fragments.add(VipFragment().apply {
                        arguments = bundleOf(
                            "fragment_type" to 2
                        )
                    })
                }
                if (tabInfo.tab?.extend2 != null) {
                    fragments.add(VipFragment().apply {
                        arguments = bundleOf(
                            "fragment_type" to 3
                        )
                    })
                }
                val pagerAdapter = vipPagerAdapter.value
                // Clearing before adding replaces the old pages instead of appending to them on
                // each update.
                pagerAdapter.fragments.clear()
                pagerAdapter.fragments.addAll(fragments)
                pagerAdapter.notifyDataSetChanged()
                if (!this@VipTabsObserver.pageCallbackRegistered) {
                    // Inside with, this is the activity, so the callback is handed the activity,
                    // not the observer.
                    binding.viewPager.registerOnPageChangeCallback(BannerPageChangeCallback(this))
                    this@VipTabsObserver.pageCallbackRegistered = true
                }
            }
        }
    }
}
