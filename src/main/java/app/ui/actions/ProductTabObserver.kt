package app.ui.actions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelnemex.payment.bean.GoodsTab
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.vip.ui.VipTitleAdapter
import app.vip.ui.VipPagerAdapter
import vip.purchase.VipFragment

/**
 * An [Observer] of the `ProductBean`.
 *
 * It builds the tab titles and the per‑tab [VipFragment] list and wires the [TitlePageChangeCallback]
 * to the view pager.
 */
class ProductTabObserver(
    val activity: NewVipActivity
) : Observer<Any> {
    private var pageCallback: TitlePageChangeCallback? = null

    override fun onChanged(value: Any) {
        val seeVipCallback = activity.seeVipCallback
        val titleAdapter = activity.titleAdapter

        // The value must be a ProductBean, or the cast throws.
        val productBean = value as ProductBean

        // Build the list of tabs that actually exist in this product offer set.
        val tabs = ArrayList<GoodsTab>()
        // Tabs are collected in a fixed order (personal, commercial, extend1, extend2), skipping
        // absent ones. The fragment list below uses the same order and null checks, so title i and
        // page i match.
        productBean.tab?.personal?.let { tabs += it }
        productBean.tab?.commercial?.let { tabs += it }
        productBean.tab?.extend1?.let { tabs += it }
        productBean.tab?.extend2?.let { tabs += it }

        // With no tabs, both adapters keep their previous content.
        if (tabs.isEmpty()) return

        // Populate tab title recycler view.
        (activity.binding as VipNewActivityBinding).titleRecycler.adapter =
            titleAdapter.value as VipTitleAdapter
        val titleListAdapter = titleAdapter.value as VipTitleAdapter
        val titleNames = ArrayList(tabs.map { it.name })
        // The titles are cleared before refilling, so a repeated emission replaces them instead of
        // appending.
        titleListAdapter.titles.clear()
        titleListAdapter.titles.addAll(titleNames)
        titleListAdapter.notifyDataSetChanged()

        // Populate view pager with one VipFragment per tab.
        (activity.binding as VipNewActivityBinding).viewPager.adapter =
            seeVipCallback.value as VipPagerAdapter
        val pagerAdapter = seeVipCallback.value as VipPagerAdapter
        val fragments = ArrayList<Fragment>().apply {
            if (productBean.tab?.personal != null) {
                // fragment_type keeps the tab's slot number, not its page index. If only
                // commercial and extend2 exist, pages 0 and 1 get types 1 and 3.
                add(VipFragment().apply { arguments = bundleOf("fragment_type" to 0) })
            }
            if (productBean.tab?.commercial != null) {
                add(VipFragment().apply { arguments = bundleOf("fragment_type" to 1) })
            }
            if (productBean.tab?.extend1 != null) {
                add(VipFragment().apply { arguments = bundleOf("fragment_type" to 2) })
            }
            if (productBean.tab?.extend2 != null) {
                add(VipFragment().apply { arguments = bundleOf("fragment_type" to 3) })
            }
        }
        // Fragments are replaced the same way as the titles.
        pagerAdapter.fragments.clear()
        pagerAdapter.fragments.addAll(fragments)
        pagerAdapter.notifyDataSetChanged()

        // Keep the title tabs in sync with the swiped page.
        val viewPager = (activity.binding as VipNewActivityBinding).viewPager
        pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = TitlePageChangeCallback(activity).also { viewPager.registerOnPageChangeCallback(it) }
    }
}
